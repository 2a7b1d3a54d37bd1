/*
 * Carries one specimen count entry for a request: id, ipadId, specimenNumNo and specimenNumName,
 * all Strings with plain accessors and no validation. It has the same layout as
 * SpecimenTypeRequest, minus the period field.
 */
package com.example.controler.net.request;

public class SpecimenNumberRequest {

    private String id;
    private String ipadId;
    private String specimenNumNo;
    private String specimenNumName;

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

    public String getSpecimenNumNo() {
        return specimenNumNo;
    }

    public void setSpecimenNumNo(String specimenNumNo) {
        this.specimenNumNo = specimenNumNo;
    }

    public String getSpecimenNumName() {
        return specimenNumName;
    }

    public void setSpecimenNumName(String specimenNumName) {
        this.specimenNumName = specimenNumName;
    }
}
