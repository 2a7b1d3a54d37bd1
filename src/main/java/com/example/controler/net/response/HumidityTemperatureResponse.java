/*
 * Decodes a page of readings into read-only rows. Humidity and temperature are doubles, the upload
 * time is left as the server's text, and the device id, group and remarks are strings. The rows
 * aren't Parcelable, so they can't be put in an Intent as Parcelable extras.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of sensor readings (温湿度记录).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HumidityTemperatureResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean {

        private String devId;
        private String groupNum;
        private double humValue;
        private double tempValue;
        private String uploadtime;
        private String remarks;

        public String getDevId() {
            return devId;
        }

        public String getGroupNum() {
            return groupNum;
        }

        public double getHumValue() {
            return humValue;
        }

        public double getTempValue() {
            return tempValue;
        }

        public String getUploadtime() {
            return uploadtime;
        }

        public String getRemarks() {
            return remarks;
        }
    }
}
