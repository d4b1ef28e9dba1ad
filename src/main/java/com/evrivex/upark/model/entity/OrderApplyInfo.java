/*
 * Carries one parking order on top of the lock and space data it inherits from UserLockEntity:
 * timing, status and match codes, the car and lock used, the service fee state, and nested space,
 * parking and payment objects. writeToParcel first lets UserLockEntity write its fields and then
 * appends its own in a fixed sequence. The Parcel constructor calls super(in) before reading that
 * same sequence back, so the base class always consumes its part of the stream first. CREATOR
 * rebuilds a full OrderApplyInfo, while UserLockEntity.CREATOR would rebuild only the base part.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderApplyInfo extends UserLockEntity implements Parcelable{
    /**
     * 订单状态：所剩时间
     */
    private int effect_timespan;
    /**
     * 停车场
     */
    private ParkInfoEntity parking;
    /*停车状态：0-待停车，1-正在停车，2-停车结束，3-待支付，4-支付成功，5-订单关闭*/
    private int status;
    /*开始计时时间*/
    private int begin;
    /*结束时间*/
    private int end;
    /**
     * 选择状态：0-待选择，1-已选择，2-待确认，3-已确认，4-未选中，5-关闭
     */
    private int match;
    /**
     * 生效时间
     */
    private int effect;
    /**
     * 停车车牌号
     */
    private String licence_plate;
    /**
     * 停车车辆id
     */
    private int car_id;
    /**
     * 停车车锁
     */
    private int lock_id;
    /**
     * 联系电话
     */
    private String user_mobile;
    /**
     * 是否支付了服务费。0-尚未；1-已支付。
     */
    private int service_paid;
    /**
     * 服务费。
     */
    private int serviceFee;
    /**
     * 预约车位信息
     */
    private Space space;
    /**
     * 支付信息
     */
    private PayEntity pay;



    public void setStatus(int status) {
        this.status = status;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setMatch(int match) {
        this.match = match;
    }

    public void setEffect(int effect) {
        this.effect = effect;
    }

    public void setEffect_timespan(int effect_timespan) {
        this.effect_timespan = effect_timespan;
    }

    public void setLicence_plate(String licence_plate) {
        this.licence_plate = licence_plate;
    }

    public void setCar_id(int car_id) {
        this.car_id = car_id;
    }

    public void setLock_id(int lock_id) {
        this.lock_id = lock_id;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setService_paid(int service_paid) {
        this.service_paid = service_paid;
    }

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getStatus() {
        return status;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public int getMatch() {
        return match;
    }

    public int getEffect() {
        return effect;
    }

    public int getEffect_timespan() {
        return effect_timespan;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public int getCar_id() {
        return car_id;
    }

    public int getLock_id() {
        return lock_id;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public int getService_paid() {
        return service_paid;
    }

    public int getServiceFee() {
        return serviceFee;
    }

    public Space getSpace() {
        return space;
    }

    public void setSpace(Space space) {
        this.space = space;
    }

    public ParkInfoEntity getParking() {
        return parking;
    }

    public void setParking(ParkInfoEntity parking) {
        this.parking = parking;
    }

    public PayEntity getPay() {
        return pay;
    }

    public void setPay(PayEntity pay) {
        this.pay = pay;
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
        // Must stay first: the Parcel constructor calls super(in) before reading anything, so the
        // base fields have to sit at the front of the stream.
        super.writeToParcel(dest, flags);
        // The write sequence differs from the declaration order; for example, effect_timespan is
        // declared first but written sixth. Only this sequence matters, and the constructor must
        // read the same types in the same sequence. Swapping begin and end here alone would make a
        // parcelled order come back with its start and end values exchanged.
        dest.writeInt(this.status);
        dest.writeInt(this.begin);
        dest.writeInt(this.end);
        dest.writeInt(this.match);
        dest.writeInt(this.effect);
        dest.writeInt(this.effect_timespan);
        dest.writeString(this.licence_plate);
        dest.writeInt(this.car_id);
        dest.writeInt(this.lock_id);
        dest.writeString(this.user_mobile);
        dest.writeInt(this.service_paid);
        dest.writeInt(this.serviceFee);
        // writeParcelable records each nested object's class before its fields, so readParcelable
        // can pick the matching creator. A null space, parking or pay is written as a null marker
        // and reads back as null.
        dest.writeParcelable(this.space, 0);
        dest.writeParcelable(this.parking, 0);
        dest.writeParcelable(this.pay, 0);
    }

    /**
     * Used when the object is filled through the setters; every int field starts at 0 and every
     * reference at null.
     */
    public OrderApplyInfo() {
    }

    protected OrderApplyInfo(Parcel in) {
        super(in);
        this.status = in.readInt();
        this.begin = in.readInt();
        this.end = in.readInt();
        this.match = in.readInt();
        this.effect = in.readInt();
        this.effect_timespan = in.readInt();
        this.licence_plate = in.readString();
        this.car_id = in.readInt();
        this.lock_id = in.readInt();
        this.user_mobile = in.readString();
        this.service_paid = in.readInt();
        this.serviceFee = in.readInt();
        // Each loader must be able to load the nested type that was written, so the matching
        // entity class's own loader is passed for Space, ParkInfoEntity and PayEntity.
        this.space = in.readParcelable(Space.class.getClassLoader());
        this.parking = in.readParcelable(ParkInfoEntity.class.getClassLoader());
        this.pay = in.readParcelable(PayEntity.class.getClassLoader());
    }

    /**
     * Parcelable requires this public static CREATOR for unmarshalling; newArray only allocates a
     * typed array of nulls of the given size.
     */
    public static final Parcelable.Creator<OrderApplyInfo> CREATOR = new Parcelable.Creator<OrderApplyInfo>() {
        @Override
        public OrderApplyInfo createFromParcel(Parcel source) {
            return new OrderApplyInfo(source);
        }

        @Override
        public OrderApplyInfo[] newArray(int size) {
            return new OrderApplyInfo[size];
        }
    };
}
