/*
 * Response holder pairing one OrderApplyInfo with an ArrayList of ParkInfoEntity. Both are null
 * until their setters run, and the getters return them without copying.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.ArrayList;

public class CurrentParkingEntity extends BaseEntity {
    private OrderApplyInfo orderParkInfo;
    private ArrayList<ParkInfoEntity> parkInfo;

    public OrderApplyInfo getOrderParkInfo() {
        return orderParkInfo;
    }

    public void setOrderParkInfo(OrderApplyInfo orderParkInfo) {
        this.orderParkInfo = orderParkInfo;
    }

    public ArrayList<ParkInfoEntity> getParkInfo() {
        return parkInfo;
    }

    public void setParkInfo(ArrayList<ParkInfoEntity> parkInfo) {
        this.parkInfo = parkInfo;
    }
}
