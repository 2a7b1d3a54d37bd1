/*
 * Decodes a page of specimen types; each row carries an id, number, name and an int curing period,
 * and passes between screens as a Parcelable. SpecimenTypeListResponse.RowsBean reuses this row
 * for the picker; it adds no fields, yet CREATOR still rebuilds a plain RowsBean.
 */
package com.example.controler.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of specimen types (样品分类).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenTypeResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Travels to and from SpecimenTypeEditActivity in an Intent; a bean with no id is a new type.
     * The curing period is in hours.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean implements Parcelable {

        private String id;
        private String specimenTypeNo;
        private String specimenTypeName;
        /**
         * An int, so a new bean starts at 0, and the Parcel carries it with writeInt as the last
         * value.
         */
        private int specimenPeriod;

        public RowsBean() {
        }

        /**
         * Reads the three strings and then the int, the order writeToParcel writes; swapping a
         * string and the int would misread both.
         */
        protected RowsBean(Parcel in) {
            id = in.readString();
            specimenTypeNo = in.readString();
            specimenTypeName = in.readString();
            specimenPeriod = in.readInt();
        }

        /**
         * id has no setter; a RowsBean made with the no-argument constructor keeps it null until
         * Jackson or a Parcel fills it.
         */
        public String getId() {
            return id;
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

        public int getSpecimenPeriod() {
            return specimenPeriod;
        }

        public void setSpecimenPeriod(int specimenPeriod) {
            this.specimenPeriod = specimenPeriod;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(specimenTypeNo);
            dest.writeString(specimenTypeName);
            dest.writeInt(specimenPeriod);
        }

        /**
         * Looked up by name when a type is read back from an Intent extra.
         */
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
