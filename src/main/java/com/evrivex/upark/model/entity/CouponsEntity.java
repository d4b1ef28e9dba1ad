/*
 * Coupon data holder that Android can pass between components as a Parcelable. writeToParcel
 * writes the twelve fields in a fixed order, and the Parcel constructor reads them back in that
 * same order. CREATOR calls that constructor when the platform rebuilds the object. A plain setter
 * and getter cover each field.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class CouponsEntity implements Parcelable {

    private int id;

    private int user_id;
    private String licence_plate;

    private int amount;
    private int total_amount;
    /**
     * create_timestamp is an int while effect_timestamp and limit_times are long. The parcel
     * writes each with the matching writeInt or writeLong, and reads it back with the matching
     * call.
     */
    private int create_timestamp;
    private long effect_timestamp;

    private int type;
    private String limit_property;

    private int status;
    private long limit_times;

    private String desc;

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setTotal_amount(int total_amount) {
        this.total_amount = total_amount;
    }

    public void setCreate_timestamp(int create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public int getAmount() {
        return amount;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public int getCreate_timestamp() {
        return create_timestamp;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getDesc() {
        return desc;
    }

    public void setLicence_plate(String licence_plate) {
        this.licence_plate = licence_plate;
    }

    public void setEffect_timestamp(long effect_timestamp) {
        this.effect_timestamp = effect_timestamp;
    }

    public void setLimit_property(String limit_property) {
        this.limit_property = limit_property;
    }

    public void setLimit_times(long limit_times) {
        this.limit_times = limit_times;
    }

    public long getEffect_timestamp() {
        return effect_timestamp;
    }

    public String getLimit_property() {
        return limit_property;
    }

    public long getLimit_times() {
        return limit_times;
    }

    @Override
    public int describeContents() {
        // 0 tells the platform that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence must match the Parcel constructor field for field and type for type.
        // Swapping two writes, or adding a field on one side only, shifts every later read onto
        // the wrong bytes.
        dest.writeInt(this.id);
        dest.writeInt(this.user_id);
        dest.writeString(this.licence_plate);
        dest.writeInt(this.amount);
        dest.writeInt(this.total_amount);
        dest.writeInt(this.create_timestamp);
        dest.writeLong(this.effect_timestamp);
        dest.writeInt(this.type);
        dest.writeString(this.limit_property);
        dest.writeInt(this.status);
        dest.writeLong(this.limit_times);
        dest.writeString(this.desc);
    }

    /**
     * Leaves the ints and longs at 0 and the strings null, for code that fills the object through
     * setters.
     */
    public CouponsEntity() {
    }

    /**
     * Protected, so only CREATOR, subclasses or package code build from a parcel. The reads must
     * follow the order used in writeToParcel.
     */
    protected CouponsEntity(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readInt();
        this.licence_plate = in.readString();
        this.amount = in.readInt();
        this.total_amount = in.readInt();
        this.create_timestamp = in.readInt();
        this.effect_timestamp = in.readLong();
        this.type = in.readInt();
        this.limit_property = in.readString();
        this.status = in.readInt();
        this.limit_times = in.readLong();
        this.desc = in.readString();
    }

    /**
     * Android looks up this static field by name to rebuild CouponsEntity objects from a parcel.
     */
    public static final Parcelable.Creator<CouponsEntity> CREATOR = new Parcelable.Creator<CouponsEntity>() {
        @Override
        public CouponsEntity createFromParcel(Parcel source) {
            return new CouponsEntity(source);
        }

        @Override
        public CouponsEntity[] newArray(int size) {
            // Returns an array of nulls of the requested size for the platform to fill.
            return new CouponsEntity[size];
        }
    };
}
