/*
 * Carries one equipment type for a request: id, ipadId, devtypeNo and devtypeName. All are Strings
 * with plain accessors and no checks, so unset fields stay null.
 */
package com.example.controler.net.request;

public class EquipmentTypeRequest {

    private String id;
    private String ipadId;
    private String devtypeNo;
    private String devtypeName;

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

    public String getDevtypeNo() {
        return devtypeNo;
    }

    public void setDevtypeNo(String devtypeNo) {
        this.devtypeNo = devtypeNo;
    }

    public String getDevtypeName() {
        return devtypeName;
    }

    public void setDevtypeName(String devtypeName) {
        this.devtypeName = devtypeName;
    }
}
