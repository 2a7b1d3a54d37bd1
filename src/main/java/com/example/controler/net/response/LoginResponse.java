package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Session id given by log-in; an empty one means the password was refused.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponse {

    private String jsessionid;

    public String getJsessionid() {
        return jsessionid;
    }
}
