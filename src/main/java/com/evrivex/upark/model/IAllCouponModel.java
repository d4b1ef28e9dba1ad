/*
 * Model contract that fetches all coupons and reports them through OnGetAllCouponCallback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnGetAllCouponCallback;

public interface IAllCouponModel {
    void doGetAllCoupon(OnGetAllCouponCallback onAllCouponCallback);
}
