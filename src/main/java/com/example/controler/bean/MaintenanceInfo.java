/*
 * Holds four strings (type, number, name and xzvalue) with plain getters and setters. It
 * implements Parcelable, so an instance can be flattened into a Parcel and rebuilt from one, for
 * example when passed between activities in an Intent.
 */
package com.example.controler.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 养护信息中查看模块扫描后查询结果的 Info bean
 */
public class MaintenanceInfo implements Parcelable {
    /**
     * 服务供方 设备所属项目 安全员
     */
    private String type;
    /**
     * 序列号
     */
    private String number;
    private String name;
    private String xzvalue;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getXzvalue() {
        return xzvalue;
    }

    public void setXzvalue(String xzvalue) {
        this.xzvalue = xzvalue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order type, number, name, xzvalue must match the read order in the Parcel
        // constructor. A new field must be appended at the same position on both sides.
        dest.writeString(this.type);
        dest.writeString(this.number);
        dest.writeString(this.name);
        dest.writeString(this.xzvalue);
    }

    public MaintenanceInfo() {
    }

    /**
     * readString returns null for a string written as null, so unset fields stay null after the
     * round trip.
     */
    protected MaintenanceInfo(Parcel in) {
        this.type = in.readString();
        this.number = in.readString();
        this.name = in.readString();
        this.xzvalue = in.readString();
    }

    /**
     * Parcel-based rebuilding finds this factory by the public static name CREATOR.
     */
    public static final Parcelable.Creator<MaintenanceInfo> CREATOR = new Parcelable.Creator<MaintenanceInfo>() {
        @Override
        public MaintenanceInfo createFromParcel(Parcel source) {
            return new MaintenanceInfo(source);
        }

        @Override
        public MaintenanceInfo[] newArray(int size) {
            return new MaintenanceInfo[size];
        }
    };
}
