/*
 * Adds doSetOrderCar with the integer car id that SetOrderCarParams holds.
 */
package com.evrivex.upark.presenter;

public interface ISetOrderCarPresenter extends IHttpPresenter {
	void doSetOrderCar(int carId);
}
