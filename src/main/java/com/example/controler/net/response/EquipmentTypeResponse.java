package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Equipment type list (设备类型); no caller reads a field of it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EquipmentTypeResponse {
}
