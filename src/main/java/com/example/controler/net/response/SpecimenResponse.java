/*
 * Carries a response made of a total string and a list of specimen rows, each row nesting a number
 * bean and a type bean. Jackson fills these objects through their no-arg constructors and setters.
 * Each row and both nested beans also implement Android Parcelable, so a row can be written into a
 * Parcel and rebuilt from it. The row writes its nested beans with writeParcelable, which calls
 * their own writeToParcel at that point in the stream. For every class, the Parcel constructor
 * must read fields in exactly the order writeToParcel writes them, or later values shift into the
 * wrong fields.
 */
package com.example.controler.net.response;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * ignoreUnknown makes Jackson skip input keys that have no matching property instead of throwing,
 * so extra keys in the response do not stop parsing.
 */
@com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
public class SpecimenResponse {

    /**
     * Stored and returned as the raw string; nothing here parses it, and it stays null when the
     * key is absent.
     */
    private String total;
    /**
     * Null, not empty, when the input has no rows key, so callers must check it before iterating.
     */
    private List<RowsBean> rows;

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * One specimen row; besides JSON binding it implements Parcelable, so it can be passed
     * wherever Android accepts a Parcelable.
     */
    @com.fasterxml.jackson.annotation.JsonIgnoreProperties(ignoreUnknown = true)
    public static class RowsBean implements Parcelable {

        private String id;
        private String pageNo;
        private String pageSize;
        private String ipadId;
        private SpecimenNumBean specimenNum;
        private SpecimenTypeBean specimenType;
        private String specimenNo;
        private String specimenName;
        private String specimenReceiptTime;
        private String specimenModelTime;
        private String specimenPickupTime;
        private String remarks;
        /**
         * Primitive int, so a missing key leaves 0 rather than null; it is parcelled with
         * writeInt, not as a string.
         */
        private int specimenStatus;
        private String specimenCount;
        /**
         * Starts as true, so every row built by the no-arg constructor counts as selected until
         * setSelected(false) is called; it travels through the Parcel as one byte.
         */
        private boolean isSelected =true;

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getPageNo() {
            return pageNo;
        }

        public void setPageNo(String pageNo) {
            this.pageNo = pageNo;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getIpadId() {
            return ipadId;
        }

        public void setIpadId(String ipadId) {
            this.ipadId = ipadId;
        }

        public SpecimenNumBean getSpecimenNum() {
            return specimenNum;
        }

        public void setSpecimenNum(SpecimenNumBean specimenNum) {
            this.specimenNum = specimenNum;
        }

        public SpecimenTypeBean getSpecimenType() {
            return specimenType;
        }

        public void setSpecimenType(SpecimenTypeBean specimenType) {
            this.specimenType = specimenType;
        }

        public String getSpecimenNo() {
            return specimenNo;
        }

        public void setSpecimenNo(String specimenNo) {
            this.specimenNo = specimenNo;
        }

        public String getSpecimenName() {
            return specimenName;
        }

        public void setSpecimenName(String specimenName) {
            this.specimenName = specimenName;
        }

        public String getSpecimenReceiptTime() {
            return specimenReceiptTime;
        }

        public void setSpecimenReceiptTime(String specimenReceiptTime) {
            this.specimenReceiptTime = specimenReceiptTime;
        }

        public String getSpecimenModelTime() {
            return specimenModelTime;
        }

        public void setSpecimenModelTime(String specimenModelTime) {
            this.specimenModelTime = specimenModelTime;
        }

        public String getSpecimenPickupTime() {
            return specimenPickupTime;
        }

        public void setSpecimenPickupTime(String specimenPickupTime) {
            this.specimenPickupTime = specimenPickupTime;
        }

        public int getSpecimenStatus() {
            return specimenStatus;
        }

        public void setSpecimenStatus(int specimenStatus) {
            this.specimenStatus = specimenStatus;
        }

        public String getSpecimenCount() {
            return specimenCount;
        }

        public void setSpecimenCount(String specimenCount) {
            this.specimenCount = specimenCount;
        }

        /**
         * Nested number bean with its own Parcelable support, rebuilt inside the row's Parcel
         * constructor through readParcelable.
         */
        public static class SpecimenNumBean implements Parcelable {
            /**
             * Android looks up this static CREATOR field when readParcelable rebuilds the bean;
             * createFromParcel delegates to the Parcel constructor, and newArray only allocates an
             * empty array of the requested size.
             */
            public static final Creator<SpecimenNumBean> CREATOR = new Creator<SpecimenNumBean>() {
                @Override
                public SpecimenNumBean createFromParcel(Parcel in) {
                    return new SpecimenNumBean(in);
                }

                @Override
                public SpecimenNumBean[] newArray(int size) {
                    return new SpecimenNumBean[size];
                }
            };

            private String id;
            private String pageNo;
            private String pageSize;
            private String specimenNumNo;
            private String specimenNumName;

            public SpecimenNumBean() {
            }

            /**
             * Reads the five strings in the order writeToParcel writes them: id, pageNo, pageSize,
             * then specimenNumName before specimenNumNo, which differs from the declaration order;
             * changing only one side would silently swap name and number.
             */
            protected SpecimenNumBean(Parcel in) {
                id = in.readString();
                pageNo = in.readString();
                pageSize = in.readString();
                specimenNumName = in.readString();
                specimenNumNo = in.readString();
            }

            public String getSpecimenNumNo() {
                return specimenNumNo;
            }

            public void setSpecimenNumNo(String specimenNumNo) {
                this.specimenNumNo = specimenNumNo;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPageNo() {
                return pageNo;
            }

            public void setPageNo(String pageNo) {
                this.pageNo = pageNo;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
            }

            public String getSpecimenNumName() {
                return specimenNumName;
            }

            public void setSpecimenNumName(String specimenNumName) {
                this.specimenNumName = specimenNumName;
            }

            /**
             * Returning 0 declares that no file descriptors are among the written contents.
             */
            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(pageNo);
                dest.writeString(pageSize);
                dest.writeString(specimenNumName);
                dest.writeString(specimenNumNo);
            }
        }

        /**
         * Nested type bean, parcelled the same way as the number bean but with one int among its
         * strings.
         */
        public static class SpecimenTypeBean implements Parcelable {
            public static final Creator<SpecimenTypeBean> CREATOR = new Creator<SpecimenTypeBean>() {
                @Override
                public SpecimenTypeBean createFromParcel(Parcel in) {
                    return new SpecimenTypeBean(in);
                }

                @Override
                public SpecimenTypeBean[] newArray(int size) {
                    return new SpecimenTypeBean[size];
                }
            };

            private String id;
            private String pageNo;
            private String pageSize;
            private String specimenTypeName;
            /**
             * Primitive int, so it is 0 when the key is absent, and it sits in the Parcel between
             * the third and fifth values.
             */
            private int specimenPeriod;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPageNo() {
                return pageNo;
            }

            public void setPageNo(String pageNo) {
                this.pageNo = pageNo;
            }

            public String getPageSize() {
                return pageSize;
            }

            public void setPageSize(String pageSize) {
                this.pageSize = pageSize;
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

            public SpecimenTypeBean() {
            }

            /**
             * Must mirror writeToParcel: three strings, then the int period, then the type name;
             * reading the int at another position would shift every later value.
             */
            protected SpecimenTypeBean(Parcel in) {
                id = in.readString();
                pageNo = in.readString();
                pageSize = in.readString();
                specimenPeriod = in.readInt();
                specimenTypeName = in.readString();
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(id);
                dest.writeString(pageNo);
                dest.writeString(pageSize);
                dest.writeInt(specimenPeriod);
                dest.writeString(specimenTypeName);
            }
        }

        /**
         * Restores a row in the exact order writeToParcel uses: the selection byte first, then id
         * and remarks before pageNo, although remarks is declared later.
         */
        protected RowsBean(Parcel in) {
            // Any nonzero byte counts as selected; writeToParcel only ever writes 1 or 0.
            isSelected = in.readByte() != 0;
            id = in.readString();
            remarks = in.readString();
            pageNo = in.readString();
            pageSize = in.readString();
            ipadId = in.readString();
            // Passes the nested class's loader so the Parcel can resolve the class name that
            // writeParcelable stored and find its CREATOR; a null bean written on the other side
            // reads back as null.
            specimenNum = in.readParcelable(SpecimenNumBean.class.getClassLoader());
            specimenType = in.readParcelable(SpecimenTypeBean.class.getClassLoader());
            specimenNo = in.readString();
            specimenName = in.readString();
            specimenReceiptTime = in.readString();
            specimenModelTime = in.readString();
            specimenPickupTime = in.readString();
            specimenStatus = in.readInt();
            specimenCount = in.readString();
        }

        /**
         * Jackson needs this constructor, because declaring the Parcel constructor removes the
         * implicit default one.
         */
        public RowsBean() {
        }

        /**
         * Static CREATOR used when a row itself is read back from a Parcel; it delegates to the
         * Parcel constructor above.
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

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The boolean is packed as 1 or 0 in a single byte, which the constructor turns back
            // into a boolean with a nonzero test.
            dest.writeByte((byte) (isSelected ? 1 : 0));
            dest.writeString(id);
            dest.writeString(remarks);
            dest.writeString(pageNo);
            dest.writeString(pageSize);
            dest.writeString(ipadId);
            // writeParcelable stores the class name and then calls the bean's own writeToParcel
            // with the same flags, so the nested fields fill this position in the stream.
            dest.writeParcelable(specimenNum, flags);
            dest.writeParcelable(specimenType, flags);
            dest.writeString(specimenNo);
            dest.writeString(specimenName);
            dest.writeString(specimenReceiptTime);
            dest.writeString(specimenModelTime);
            dest.writeString(specimenPickupTime);
            dest.writeInt(specimenStatus);
            dest.writeString(specimenCount);
        }
    }
}
