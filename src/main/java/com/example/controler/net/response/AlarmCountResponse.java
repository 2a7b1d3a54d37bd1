package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Number of pending alarms shown by the home screen's alarm icon.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlarmCountResponse {

    private int count;

    public int getCount() {
        return count;
    }
}
