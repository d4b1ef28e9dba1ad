/*
 * Adds doCancelOrderLock, taking an integer order id, to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface ICancelOrderLockPresenter extends IHttpPresenter {
	void doCancelOrderLock(int orderId);
}
