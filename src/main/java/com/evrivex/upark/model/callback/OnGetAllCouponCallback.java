/*
 * Listener for coupon loading that receives the coupon list on success and otherwise OnGetCouponNo
 * without arguments.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.CouponsEntity;

import java.util.List;

public interface OnGetAllCouponCallback {
    void onGetAllCouponSuccess(List<CouponsEntity> couponsList);

    void OnGetCouponNo();
}
