/*
 * Response entity extending BaseEntity that pairs an order application record with a park record,
 * each held by reference and replaced whole through its setter.
 */
package com.evrivex.upark.model.entity.socket;

import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;

/**
 * 请求车辆订单实体类
 */

public class ParkByCarEntity extends BaseEntity {
    /**
     * Both fields stay null until their setters run, so readers must check before use.
     */
    private OrderApplyInfo orderParkInfo;
    private ParkInfoEntity parkInfo;

    public OrderApplyInfo getOrderParkInfo() {
        return orderParkInfo;
    }

    public void setOrderParkInfo(OrderApplyInfo orderParkInfo) {
        this.orderParkInfo = orderParkInfo;
    }

    public ParkInfoEntity getParkInfo() {
        return parkInfo;
    }

    public void setParkInfo(ParkInfoEntity parkInfo) {
        this.parkInfo = parkInfo;
    }
}
