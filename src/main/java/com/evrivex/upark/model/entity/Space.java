/*
 * A parking space's identity, parking lot, floor, number, address and coordinates, passed between
 * components as a Parcelable; writeToParcel and the Parcel constructor handle the eight fields in
 * one shared order.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 车位信息：所在停车场、楼层、编号和位置
 */
public class Space implements Parcelable {
    private int id;
    private String name;
    private String propertyName;
    private String level;
    private String no;
    private String address;
    private double lat;
    private double lng;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getLevel() {
        return level;
    }

    public String getNo() {
        return no;
    }

    public String getAddress() {
        return address;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null, and writeString and readString carry null through. The sequence of
        // an int, five strings and two doubles must match the Parcel constructor field for field,
        // or the values shift into the wrong fields.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.propertyName);
        dest.writeString(this.level);
        dest.writeString(this.no);
        dest.writeString(this.address);
        dest.writeDouble(this.lat);
        dest.writeDouble(this.lng);
    }

    /**
     * Leaves id at 0, the strings null and the coordinates at 0.0.
     */
    public Space() {
    }

    protected Space(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.propertyName = in.readString();
        this.level = in.readString();
        this.no = in.readString();
        this.address = in.readString();
        this.lat = in.readDouble();
        this.lng = in.readDouble();
    }

    /**
     * Android finds this static CREATOR field by name when it unparcels a Space or an array of
     * them.
     */
    public static final Parcelable.Creator<Space> CREATOR = new Parcelable.Creator<Space>() {
        @Override
        public Space createFromParcel(Parcel source) {
            return new Space(source);
        }

        @Override
        public Space[] newArray(int size) {
            return new Space[size];
        }
    };
}
