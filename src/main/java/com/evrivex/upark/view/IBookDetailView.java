/*
 * Combines cancel-booking, payment-charge and coupon-amount callbacks with two destine-check
 * results, one of which carries the OrderApplyInfo found.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.OrderApplyInfo;

public interface IBookDetailView extends ICancelBookView,IPingXXView,ICouponAmountView {
    void checkNoDestine();
    void checkHasDestine(OrderApplyInfo info);
}
