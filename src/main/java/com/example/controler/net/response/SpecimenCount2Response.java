/*
 * Reads a combined count string from JSON. After parse is called, it exposes the two parts as int
 * values.
 */
package com.example.controler.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 标本已转，未转
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenCount2Response {

    private String specimenCount;

    private int value1;
    private int value2;

    public String getSpecimenCount() {
        return specimenCount;
    }

    public void setSpecimenCount(String specimenCount) {
        this.specimenCount = specimenCount;
    }

    /**
     * Splits specimenCount on '|' into exactly two ints, in crossed order: "3|7" sets value2 to 3
     * and value1 to 7. Any other shape leaves both values unchanged. specimenCount must be set
     * first.
     */
    public void parse(){
        if(specimenCount.indexOf("|") >= 0){
            String[] array =  specimenCount.split("\\|");
            if(array.length == 2){
                value2 = Integer.parseInt(array[0]);
                value1 = Integer.parseInt(array[1]);
            }
        }
    }

    public int getValue1() {
        return value1;
    }

    public void setValue1(int value1) {
        this.value1 = value1;
    }

    public int getValue2() {
        return value2;
    }

    public void setValue2(int value2) {
        this.value2 = value2;
    }
}
