/*
 * Adds a no-argument doOrderLock action to IHttpPresenter, the same signature IOrderLockPresenter
 * declares.
 */
package com.evrivex.upark.presenter;

public interface IBookPresenter extends IHttpPresenter{
	void doOrderLock();
}
