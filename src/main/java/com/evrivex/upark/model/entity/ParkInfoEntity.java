/*
 * Holds one parking record's figures: an id, begin and end values, duration, charge, payment state
 * and amounts, the plate, and the lot's name, address, charge rule and id. Every number is an int,
 * so times and money keep whatever integer units the data supplies. Here charge is a number, while
 * ParkInfo keeps its charge as a string. OrderApplyInfo holds one of these as its parking field
 * and writes it with writeParcelable, so this class's writeToParcel runs inside that larger
 * stream.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 停车场信息
 * 详细字段说明参考接口文档
 */
public class ParkInfoEntity implements Parcelable {
    private int id;         //订单id
    private int begin;      //开始时间
    private int end;        //结束时间
    private int timespan;    //停车时长
    private int charge;     //收费
    /*是否已支付*/
    private int isPaid;
    /*已支付时间*/
    private int paidTime;
    /*免费时长*/
    private int freeTime;
    /*离开时间*/
    private int leaveTime;
    /*实收金额*/
    private int paidAmount;
    /*优惠金额*/
    private int couponAmount;
    /*车牌号码*/
    private String licence_plate;
    /*停车场名称*/
    private String propertyName;
    /*停车场地址*/
    private String propertyAddress;
    /*停车场收费标准*/
    private String propertyCharge;
    /*停车场id*/
    private int propertyId;

    public void setId(int id) {
        this.id = id;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setTimespan(int timespan) {
        this.timespan = timespan;
    }

    public void setCharge(int charge) {
        this.charge = charge;
    }

    public void setIsPaid(int isPaid) {
        this.isPaid = isPaid;
    }

    public void setPaidTime(int paidTime) {
        this.paidTime = paidTime;
    }

    public void setFreeTime(int freeTime) {
        this.freeTime = freeTime;
    }

    public void setLeaveTime(int leaveTime) {
        this.leaveTime = leaveTime;
    }

    public void setPaidAmount(int paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setLicence_plate(String licence_plate) {
        this.licence_plate = licence_plate;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setPropertyAddress(String propertyAddress) {
        this.propertyAddress = propertyAddress;
    }

    public void setPropertyCharge(String propertyCharge) {
        this.propertyCharge = propertyCharge;
    }


    public void setPropertyId(int propertyId) {
        this.propertyId = propertyId;
    }

    public int getId() {
        return id;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public int getTimespan() {
        return timespan;
    }

    public int getCharge() {
        return charge;
    }

    public int getIsPaid() {
        return isPaid;
    }

    public int getPaidTime() {
        return paidTime;
    }

    public int getFreeTime() {
        return freeTime;
    }

    public int getLeaveTime() {
        return leaveTime;
    }

    public int getPaidAmount() {
        return paidAmount;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyAddress() {
        return propertyAddress;
    }

    public String getPropertyCharge() {
        return propertyCharge;
    }


    public int getPropertyId() {
        return propertyId;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Eleven ints come first, then the four strings from licence_plate to propertyCharge, then
        // propertyId; the constructor reads exactly this sequence. writeParcelable adds no length
        // before these fields. So inside an OrderApplyInfo stream, a mismatch here would also
        // misread the pay object that follows.
        dest.writeInt(this.id);
        dest.writeInt(this.begin);
        dest.writeInt(this.end);
        dest.writeInt(this.timespan);
        dest.writeInt(this.charge);
        dest.writeInt(this.isPaid);
        dest.writeInt(this.paidTime);
        dest.writeInt(this.freeTime);
        dest.writeInt(this.leaveTime);
        dest.writeInt(this.paidAmount);
        dest.writeInt(this.couponAmount);
        dest.writeString(this.licence_plate);
        dest.writeString(this.propertyName);
        dest.writeString(this.propertyAddress);
        dest.writeString(this.propertyCharge);
        dest.writeInt(this.propertyId);
    }

    /**
     * Used when the object is filled through the setters; numbers start at 0 and strings at null.
     */
    public ParkInfoEntity() {
    }

    /**
     * Reached through CREATOR, including when OrderApplyInfo reads its parking field; the reads
     * must mirror writeToParcel one for one.
     */
    protected ParkInfoEntity(Parcel in) {
        this.id = in.readInt();
        this.begin = in.readInt();
        this.end = in.readInt();
        this.timespan = in.readInt();
        this.charge = in.readInt();
        this.isPaid = in.readInt();
        this.paidTime = in.readInt();
        this.freeTime = in.readInt();
        this.leaveTime = in.readInt();
        this.paidAmount = in.readInt();
        this.couponAmount = in.readInt();
        this.licence_plate = in.readString();
        this.propertyName = in.readString();
        this.propertyAddress = in.readString();
        this.propertyCharge = in.readString();
        this.propertyId = in.readInt();
    }

    /**
     * Parcelable requires this public static CREATOR; newArray only allocates a typed array of
     * nulls.
     */
    public static final Parcelable.Creator<ParkInfoEntity> CREATOR = new Parcelable.Creator<ParkInfoEntity>() {
        @Override
        public ParkInfoEntity createFromParcel(Parcel source) {
            return new ParkInfoEntity(source);
        }

        @Override
        public ParkInfoEntity[] newArray(int size) {
            return new ParkInfoEntity[size];
        }
    };
}
