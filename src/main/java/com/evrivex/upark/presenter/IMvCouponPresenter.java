/*
 * Declares doMvCoupon with a user and a licence plate but no amount argument.
 */
package com.evrivex.upark.presenter;

public interface IMvCouponPresenter {
    void doMvCoupon(String mvUser, String licencePlate);
}
