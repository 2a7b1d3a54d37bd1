/*
 * Holds an equipment serial number and name. It implements Parcelable, so it can be written to an
 * Android Parcel and rebuilt from one, for example when passed in an Intent or Bundle.
 */
package com.example.controler.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 设备类型扫描后查询结果的 Info bean
 */
public class EquipmentTypeInfo implements Parcelable {
    /**
     * 序列号
     */
    private String equipmentNumber;
    /**
     * 名称
     */
    private String equipmentName;

    public String getEquipmentNumber() {
        return equipmentNumber;
    }

    public void setEquipmentNumber(String equipmentNumber) {
        this.equipmentNumber = equipmentNumber;
    }

    public String getEquipmentName() {
        return equipmentName;
    }

    public void setEquipmentName(String equipmentName) {
        this.equipmentName = equipmentName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields are written in this order, and the Parcel constructor reads them back in the same
        // order. Changing one side without the other swaps the two values.
        dest.writeString(this.equipmentNumber);
        dest.writeString(this.equipmentName);
    }

    public EquipmentTypeInfo() {
    }

    protected EquipmentTypeInfo(Parcel in) {
        this.equipmentNumber = in.readString();
        this.equipmentName = in.readString();
    }

    /**
     * The platform finds this field by the exact public static name CREATOR when it rebuilds
     * instances from a Parcel.
     */
    public static final Parcelable.Creator<EquipmentTypeInfo> CREATOR = new Parcelable.Creator<EquipmentTypeInfo>() {
        @Override
        public EquipmentTypeInfo createFromParcel(Parcel source) {
            return new EquipmentTypeInfo(source);
        }

        @Override
        public EquipmentTypeInfo[] newArray(int size) {
            return new EquipmentTypeInfo[size];
        }
    };
}
