/*
 * Adds a no-argument doCheckCarInfo action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface ICheckCarinfoPresenter extends IHttpPresenter{
	void doCheckCarInfo();
}
