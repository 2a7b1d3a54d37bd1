/*
 * Decodes the room's average temperature as a float; Jackson leaves it at 0 when the field is
 * absent.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Average temperature of the room.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TemperatureValueResponse {

    private float average;

    public float getAverage() {
        return average;
    }
}
