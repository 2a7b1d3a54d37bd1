/*
 * Reads a five-character status string from JSON and exposes each character as an int flag by
 * position through getDeviceStatusByType.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 机房告警状态
 * 水浸，门禁，房间温湿度三态 0代表无告警，1代表有告警
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AlarmData2Response {

    private String devstatus;

    /**
     * Returns the digit at index type, for example devstatus "01000" with type 1 gives 1. Types
     * outside 0–4, or a string whose length is not exactly 5, give 0. devstatus must be set first,
     * because its length is read directly.
     */
    public int getDeviceStatusByType(int type){
        if(type < 0 || type > 4){
            return 0;
        }
        if(devstatus.length() == 5){
            return Integer.parseInt( String.valueOf(devstatus.charAt(type)));
        }
        return 0;
    }

    public String getDevstatus() {
        return devstatus;
    }

    public void setDevstatus(String devstatus) {
        this.devstatus = devstatus;
    }
}
