/*
 * Standalone callback, not based on ICommonView, that receives the coupon amount as an int named
 * percent.
 */
package com.evrivex.upark.view;

public interface ICouponAmountView {
    void getCouponAmountSuccess(int percent);
}
