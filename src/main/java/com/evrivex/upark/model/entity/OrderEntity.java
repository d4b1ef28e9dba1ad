/*
 * Pairs one OrderApplyInfo with one LockDetailEntity in a BaseEntity; the lock accessors are
 * spelled Lockinfo while the field is lockInfo.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class OrderEntity extends BaseEntity {
    private OrderApplyInfo orderApplyInfo;
    private LockDetailEntity lockInfo;

    public OrderApplyInfo getOrderApplyInfo() {
        return orderApplyInfo;
    }

    public void setOrderApplyInfo(OrderApplyInfo orderApplyInfo) {
        this.orderApplyInfo = orderApplyInfo;
    }

    public LockDetailEntity getLockinfo() {
        return lockInfo;
    }

    public void setLockinfo(LockDetailEntity lockinfo) {
        this.lockInfo = lockinfo;
    }
}
