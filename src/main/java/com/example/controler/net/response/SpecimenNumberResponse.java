/*
 * Decodes a page of storage places; each row is Parcelable so an edit screen can receive and
 * return it. SpecimenNumberListResponse.RowsBean extends this row, but writeToParcel and CREATOR
 * handle only the three fields here, so its selected flag isn't carried and a round trip yields
 * this base type.
 */
package com.example.controler.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of storage places (标本位).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenNumberResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Travels to and from PlaceEditActivity in an Intent; a bean with no id is a new place.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean implements Parcelable {

        /**
         * id has no setter; only Jackson or a Parcel fills it, so a bean from the no-argument
         * constructor keeps it null.
         */
        private String id;
        private String specimenNumNo;
        private String specimenNumName;

        public RowsBean() {
        }

        /**
         * Reads id, number and name in writeToParcel's order.
         */
        protected RowsBean(Parcel in) {
            id = in.readString();
            specimenNumNo = in.readString();
            specimenNumName = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getSpecimenNumNo() {
            return specimenNumNo;
        }

        /**
         * The two setters let the number and name change while id stays as received.
         */
        public void setSpecimenNumNo(String specimenNumNo) {
            this.specimenNumNo = specimenNumNo;
        }

        public String getSpecimenNumName() {
            return specimenNumName;
        }

        public void setSpecimenNumName(String specimenNumName) {
            this.specimenNumName = specimenNumName;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(specimenNumNo);
            dest.writeString(specimenNumName);
        }

        public static final Creator<RowsBean> CREATOR = new Creator<RowsBean>() {
            @Override
            public RowsBean createFromParcel(Parcel in) {
                return new RowsBean(in);
            }

            @Override
            public RowsBean[] newArray(int size) {
                return new RowsBean[size];
            }
        };
    }
}
