/*
 * Model contract that gets the coupon amount for a coupon id and lockSn, delivered by callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnGetCouponAmountCallback;

public interface ICouponAmountModel {
    void doCouponAmount(int couponId, String lockSn, OnGetCouponAmountCallback onGetCouponAmountCallback);
}
