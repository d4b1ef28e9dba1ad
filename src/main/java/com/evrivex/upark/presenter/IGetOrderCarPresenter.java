/*
 * Adds a no-argument doGetOrderCar action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IGetOrderCarPresenter extends IHttpPresenter {

	void doGetOrderCar();
}
