/*
 * The view supplies the total and current amounts as ints, and onMvCouponSuccess tells it the
 * coupon operation succeeded.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.view.common.ICommonView;

public interface ICouponDetailView extends ICommonView{
    int getTotalAmount();
    int getAmount();
    void onMvCouponSuccess();
}
