/*
 * Model contract that runs doMvCoupon for a user id, phone and coupon code, reporting through
 * OnBaseCallback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnBaseCallback;

public interface IMvCouponModel {
    void doMvCoupon(int user_id, String phone ,String couponCode, OnBaseCallback onBaseCallback);
}
