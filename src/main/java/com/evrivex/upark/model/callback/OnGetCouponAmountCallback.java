/*
 * Listener for coupon amount lookup that receives a CouponAmountEntitiy on success and a failure
 * message otherwise.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.CouponAmountEntitiy;

public interface OnGetCouponAmountCallback {

    void onGetCouponAmount(CouponAmountEntitiy couponAmountEntitiy);

    void onGetCouponAmountFailed(String msg);
}
