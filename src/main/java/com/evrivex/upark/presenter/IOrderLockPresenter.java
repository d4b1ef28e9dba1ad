/*
 * Adds doOrderLock, identical in signature to IBookPresenter's, to IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface IOrderLockPresenter extends IHttpPresenter {
	void doOrderLock();
}
