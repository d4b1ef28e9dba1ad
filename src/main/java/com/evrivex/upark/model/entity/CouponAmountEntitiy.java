/*
 * Response holder for one int coupon amount, which reads as 0 until it is set.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class CouponAmountEntitiy extends BaseEntity {
    private int couponAmount;

    public int getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(int couponAmount) {
        this.couponAmount = couponAmount;
    }
}
