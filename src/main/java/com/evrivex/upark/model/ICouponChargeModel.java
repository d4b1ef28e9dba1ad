/*
 * Model contract that requests a coupon charge for an order and appId, with the callback receiving
 * a single string.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnGetChargeCallback;

public interface ICouponChargeModel {
    void doCouponCharge(int orderId, String appId, OnGetChargeCallback onGetChargeCallback);
}
