/*
 * Two calls to show or hide the soft keyboard, implemented by CouponDetailActivity.
 */
package com.evrivex.upark.ui.coupon;

public interface ImmController {
    void showImm();
    void hideImm();
}
