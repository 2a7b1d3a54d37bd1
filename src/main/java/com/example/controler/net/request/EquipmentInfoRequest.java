/*
 * Holds one equipment record for a request as six String fields (id, ipadId, devtype, devNo,
 * devName, fixValue) with plain getters and setters. Nothing is validated or defaulted, so any
 * field that is never set stays null when read.
 */
package com.example.controler.net.request;

public class EquipmentInfoRequest {

    private String id;
    private String ipadId;
    private String devtype;
    private String devNo;
    private String devName;
    /**
     * Held as a String here, unlike fixValue in the humidity/temperature config rows, which is an
     * int.
     */
    private String fixValue;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIpadId() {
        return ipadId;
    }

    public void setIpadId(String ipadId) {
        this.ipadId = ipadId;
    }

    public String getDevtype() {
        return devtype;
    }

    public void setDevtype(String devtype) {
        this.devtype = devtype;
    }

    public String getDevNo() {
        return devNo;
    }

    public void setDevNo(String devNo) {
        this.devNo = devNo;
    }

    public String getDevName() {
        return devName;
    }

    public void setDevName(String devName) {
        this.devName = devName;
    }

    public String getFixValue() {
        return fixValue;
    }

    public void setFixValue(String fixValue) {
        this.fixValue = fixValue;
    }
}
