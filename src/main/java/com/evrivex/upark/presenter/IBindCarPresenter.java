/*
 * Adds a doBindCar action taking a licence plate to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IBindCarPresenter extends IHttpPresenter{
	void doBindCar(String licencePlate);
}
