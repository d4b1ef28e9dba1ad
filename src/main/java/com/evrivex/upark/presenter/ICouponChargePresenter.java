/*
 * Declares doCouponCharge with an amount and a channel, matching CouponChargeParams's constructor
 * arguments.
 */
package com.evrivex.upark.presenter;

public interface ICouponChargePresenter {
	void doCouponCharge(int amount,String channel);
}
