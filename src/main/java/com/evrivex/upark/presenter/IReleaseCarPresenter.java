/*
 * Declares didReleaseCar with a licence plate, outside the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IReleaseCarPresenter {
	void didReleaseCar(String licencePlate);
}
