/*
 * Carries payment results between components as a Parcelable: the four fields are written and read
 * back in one fixed order, the two longs first and then the two ints.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 支付信息：支付时间、离场截止时间(秒)、总金额和优惠金额(元)
 */
public class PayEntity implements Parcelable {
    private long pay_timestamp;
    private long effect_timestamp;
    private int total_amount;
    private int couponAmount;

    public long getPay_timestamp() {
        return pay_timestamp;
    }

    public long getEffect_timestamp() {
        return effect_timestamp;
    }

    public int getTotal_amount() {
        return total_amount;
    }

    public int getCouponAmount() {
        return couponAmount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.pay_timestamp);
        dest.writeLong(this.effect_timestamp);
        dest.writeInt(this.total_amount);
        dest.writeInt(this.couponAmount);
    }

    public PayEntity() {
    }

    protected PayEntity(Parcel in) {
        this.pay_timestamp = in.readLong();
        this.effect_timestamp = in.readLong();
        this.total_amount = in.readInt();
        this.couponAmount = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field to rebuild the object from a Parcel, here through
     * the protected constructor.
     */
    public static final Parcelable.Creator<PayEntity> CREATOR = new Parcelable.Creator<PayEntity>() {
        @Override
        public PayEntity createFromParcel(Parcel source) {
            return new PayEntity(source);
        }

        @Override
        public PayEntity[] newArray(int size) {
            return new PayEntity[size];
        }
    };
}
