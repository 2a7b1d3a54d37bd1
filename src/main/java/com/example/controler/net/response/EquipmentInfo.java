/*
 * Decodes the device record into a single RowsBean of four strings, skipping unknown JSON fields.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * This device's own equipment record (设备信息); rows is a single record here, not a list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EquipmentInfo {

    /**
     * Declared as one object, so with Jackson's default settings a JSON array here fails to decode
     * instead of yielding its first element.
     */
    private RowsBean rows;

    public RowsBean getRows() {
        return rows;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean {

        private String factoryType;
        private String devNo;
        private String labName;
        private String ipadId;

        public String getFactoryType() {
            return factoryType;
        }

        public String getDevNo() {
            return devNo;
        }

        public String getLabName() {
            return labName;
        }

        public String getIpadId() {
            return ipadId;
        }
    }
}
