package com.example.controler.bean;

import com.example.controler.net.response.SpecimenResponse;

/**
 * A row of the overdue list (超时未取件). It is a specimen record, so SpecimenPickUpAdapter shows
 * it as it shows the server's rows; the setters fill the record's own fields.
 */
public class SpecimenPickUpInfo extends SpecimenResponse.RowsBean {

    public void setType(String type) {
        if (getSpecimenType() == null) {
            setSpecimenType(new SpecimenTypeBean());
        }
        getSpecimenType().setSpecimenTypeName(type);
    }

    /**
     * Takes the period as shown, e.g. "28天", and keeps its number.
     */
    public void setPeriod(String period) {
        if (getSpecimenType() == null) {
            setSpecimenType(new SpecimenTypeBean());
        }
        getSpecimenType().setSpecimenPeriod(Integer.parseInt(period.replaceAll("\\D", "")));
    }

    public void setNumber(String number) {
        setSpecimenNo(number);
    }

    public void setPlace(String place) {
        SpecimenNumBean specimenNum = new SpecimenNumBean();
        specimenNum.setSpecimenNumName(place);
        setSpecimenNum(specimenNum);
    }

    public void setPickUpDate(String pickUpDate) {
        setSpecimenPickupTime(pickUpDate);
    }

    public void setMoldingDate(String moldingDate) {
        setSpecimenModelTime(moldingDate);
    }
}
