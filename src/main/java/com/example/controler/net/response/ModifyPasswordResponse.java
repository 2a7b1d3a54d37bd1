package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Result of a password change: status 1 on success, and the message to show.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ModifyPasswordResponse {

    private int status;

    private String msg;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }
}
