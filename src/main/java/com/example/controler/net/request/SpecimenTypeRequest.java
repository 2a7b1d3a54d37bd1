/*
 * Carries one specimen type for a request: id, ipadId, specimenTypeNo, specimenTypeName and
 * specimenPeriod. Each is a String with plain accessors, and nothing is checked or defaulted.
 */
package com.example.controler.net.request;

public class SpecimenTypeRequest {

    private String id;
    private String ipadId;
    private String specimenTypeNo;
    private String specimenTypeName;
    /**
     * The period is a String, so any numeric use must parse it; it is null when never set.
     */
    private String specimenPeriod;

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

    public String getSpecimenTypeNo() {
        return specimenTypeNo;
    }

    public void setSpecimenTypeNo(String specimenTypeNo) {
        this.specimenTypeNo = specimenTypeNo;
    }

    public String getSpecimenTypeName() {
        return specimenTypeName;
    }

    public void setSpecimenTypeName(String specimenTypeName) {
        this.specimenTypeName = specimenTypeName;
    }

    public String getSpecimenPeriod() {
        return specimenPeriod;
    }

    public void setSpecimenPeriod(String specimenPeriod) {
        this.specimenPeriod = specimenPeriod;
    }
}
