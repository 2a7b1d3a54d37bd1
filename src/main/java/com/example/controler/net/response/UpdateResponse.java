package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Answer of the version check; no caller reads a field of it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UpdateResponse {
}
