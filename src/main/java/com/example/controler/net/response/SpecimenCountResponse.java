/*
 * Binds specimenCount as a plain int, unlike SpecimenCount2Response, which receives it as a
 * pipe-separated String.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenCountResponse {

    private int specimenCount;

    public int getSpecimenCount() {
        return specimenCount;
    }

    public void setSpecimenCount(int specimenCount) {
        this.specimenCount = specimenCount;
    }
}
