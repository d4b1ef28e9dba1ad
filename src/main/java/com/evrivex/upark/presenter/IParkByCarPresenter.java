/*
 * Adds doParkByCar, taking a licence plate string, to IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface IParkByCarPresenter extends IHttpPresenter{
	void doParkByCar(String licencePlate);
}
