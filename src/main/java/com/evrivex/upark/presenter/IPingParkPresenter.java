/*
 * Adds getPayCharge with the four values PayChargeParams stores, in the same order.
 */
package com.evrivex.upark.presenter;

public interface IPingParkPresenter extends IHttpPresenter {
	void getPayCharge(int parkingId, String channel, int amount, int couponAmount);
}
