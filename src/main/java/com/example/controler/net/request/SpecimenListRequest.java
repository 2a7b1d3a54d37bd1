/*
 * A page request that adds an int specimenStatus filter. The constructor hands pageNo to
 * PageRequest and sets the status, so both are given at creation.
 */
package com.example.controler.net.request;

public class SpecimenListRequest extends PageRequest {

    /**
     * specimenStatus : 收件状态，"1"\"0"
     */

    private int specimenStatus;


    public int getSpecimenStatus() {
        return specimenStatus;
    }

    public void setSpecimenStatus(int specimenStatus) {
        this.specimenStatus = specimenStatus;
    }

    public SpecimenListRequest(int pageNo, int specimenStatus) {
        super(pageNo);
        this.specimenStatus = specimenStatus;
    }
}
