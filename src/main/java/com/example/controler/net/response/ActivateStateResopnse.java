package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * Registration state of this device: 1 registered, 500 rejected client, anything else not yet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ActivateStateResopnse {

    private int status;

    public int getStatus() {
        return status;
    }
}
