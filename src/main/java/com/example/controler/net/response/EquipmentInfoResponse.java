/*
 * Decodes a page of equipment rows, each with an id, number, name, an int fixValue and a nested
 * DevtypeBean. Both row and type are Parcelable: the row writes its own fields and then hands
 * devtype to writeParcelable, so the type's own writeToParcel and CREATOR rebuild it inside the
 * row's Parcel.
 */
package com.example.controler.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.List;

/**
 * One page of the room's equipment (实验环境设备).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EquipmentInfoResponse {

    private List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * Travels to EquipmentMaintenanceEditActivity in a Bundle, so it is Parcelable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean implements Parcelable {

        private String id;
        private String devNo;
        private String devName;
        private int fixValue;
        private DevtypeBean devtype;

        public RowsBean() {
        }

        /**
         * Reads the three strings, the int and then the nested type, the same order writeToParcel
         * uses.
         */
        protected RowsBean(Parcel in) {
            id = in.readString();
            devNo = in.readString();
            devName = in.readString();
            fixValue = in.readInt();
            // readParcelable needs a class loader that can see DevtypeBean to find its CREATOR; a
            // devtype written as null comes back null, so getDevtype can still return null after a
            // round trip.
            devtype = in.readParcelable(DevtypeBean.class.getClassLoader());
        }

        public String getId() {
            return id;
        }

        public String getDevNo() {
            return devNo;
        }

        public String getDevName() {
            return devName;
        }

        public int getFixValue() {
            return fixValue;
        }

        public DevtypeBean getDevtype() {
            return devtype;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(id);
            dest.writeString(devNo);
            dest.writeString(devName);
            dest.writeInt(fixValue);
            // flags is passed on so the nested type is written with the same flags as its row.
            dest.writeParcelable(devtype, flags);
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

        /**
         * The equipment's type (设备类型).
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class DevtypeBean implements Parcelable {

            /**
             * No setters: both fields come only from Jackson or the Parcel.
             */
            private String id;
            private String devtypeName;

            public DevtypeBean() {
            }

            /**
             * Mirrors writeToParcel: id first, then devtypeName.
             */
            protected DevtypeBean(Parcel in) {
                id = in.readString();
                devtypeName = in.readString();
            }

            public String getId() {
                return id;
            }

            public String getDevtypeName() {
                return devtypeName;
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(devtypeName);
            }

            /**
             * Used by the row's readParcelable, which looks this CREATOR up on the class.
             */
            public static final Creator<DevtypeBean> CREATOR = new Creator<DevtypeBean>() {
                @Override
                public DevtypeBean createFromParcel(Parcel in) {
                    return new DevtypeBean(in);
                }

                @Override
                public DevtypeBean[] newArray(int size) {
                    return new DevtypeBean[size];
                }
            };
        }
    }
}
