package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Alarm list of the room (实验室环温); no caller reads a field of it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlarmDataResponse {
}
