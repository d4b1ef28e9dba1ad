/*
 * Pairs an OrderApplyInfo with a ParkInfoEntity for display. It is neither a BaseEntity nor
 * Parcelable, and its ParkInfoEntity is held apart from the one OrderApplyInfo keeps in its
 * parking field.
 */
package com.evrivex.upark.model.entity;

/**
 * 用于包装停车记录信息用户展示
 */
public class ParkingRecordsEntity {
    private OrderApplyInfo orderInfo;     //订单信息
    private ParkInfoEntity parkingInfo; //车位订单信息

    public OrderApplyInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderApplyInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public ParkInfoEntity getParkingInfo() {
        return parkingInfo;
    }

    public void setParkingInfo(ParkInfoEntity parkingInfo) {
        this.parkingInfo = parkingInfo;
    }
}
