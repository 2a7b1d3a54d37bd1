/*
 * Jackson decodes a page of correction rows into rows, skipping unknown fields. A row is rebuilt
 * from a Parcel by CREATOR and the protected constructor and written back by writeToParcel, so
 * both must keep one field order.
 */
package com.example.controler.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of temperature and humidity correction values (温湿度修正值).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DegreeFixValueResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Travels to and from DegreeFixEditActivity in an Intent. Status "1" marks a value that can't
     * be edited.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean implements Parcelable {

        private String id;
        private String no;
        private double wdxzvalue;
        private double sdxzvalue;
        /**
         * Kept as a String, so the not-editable check compares with the text "1", not a number.
         */
        private String status;

        public RowsBean() {
        }

        /**
         * Reads id, no, the two doubles and status in writeToParcel's order; reordering one side
         * shifts every later field.
         */
        protected RowsBean(Parcel in) {
            id = in.readString();
            no = in.readString();
            wdxzvalue = in.readDouble();
            sdxzvalue = in.readDouble();
            status = in.readString();
        }

        public String getId() {
            return id;
        }

        public String getNo() {
            return no;
        }

        /**
         * Only no and the two values have setters; id and status come solely from Jackson or a
         * Parcel.
         */
        public void setNo(String no) {
            this.no = no;
        }

        public double getWdxzvalue() {
            return wdxzvalue;
        }

        public void setWdxzvalue(double wdxzvalue) {
            this.wdxzvalue = wdxzvalue;
        }

        public double getSdxzvalue() {
            return sdxzvalue;
        }

        public void setSdxzvalue(double sdxzvalue) {
            this.sdxzvalue = sdxzvalue;
        }

        public String getStatus() {
            return status;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(no);
            dest.writeDouble(wdxzvalue);
            dest.writeDouble(sdxzvalue);
            dest.writeString(status);
        }

        /**
         * Android finds this public static CREATOR by name when it unparcels a RowsBean; newArray
         * serves typed arrays.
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
