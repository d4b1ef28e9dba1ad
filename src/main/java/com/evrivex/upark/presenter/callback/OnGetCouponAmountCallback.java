/*
 * Callback that delivers a CouponAmountEntitiy on success, or an error message string on failure.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.CouponAmountEntitiy;

public interface OnGetCouponAmountCallback {

    void onGetCouponAmount(CouponAmountEntitiy amountEntitiy);

    void onGetCouponAmountFailed(String errMsg);

}
