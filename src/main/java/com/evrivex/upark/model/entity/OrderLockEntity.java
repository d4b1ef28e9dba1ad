/*
 * Holds the same pair of types as OrderEntity, an OrderApplyInfo and a LockDetailEntity, but under
 * the field names orderInfo and lockinfo.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class OrderLockEntity extends BaseEntity {
    private OrderApplyInfo orderInfo;
    private LockDetailEntity lockinfo;

    public OrderApplyInfo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderApplyInfo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public LockDetailEntity getLockinfo() {
        return lockinfo;
    }

    public void setLockinfo(LockDetailEntity lockinfo) {
        this.lockinfo = lockinfo;
    }
}
