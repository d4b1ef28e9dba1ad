/*
 * Adds getServiceCharge with OrderpayChargeParams's three values, with amount again a String.
 */
package com.evrivex.upark.presenter;

public interface IPingServicePresenter extends IHttpPresenter {

	void getServiceCharge(int orderId, String channel, String amount);
}
