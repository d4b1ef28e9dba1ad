/*
 * Adds a didBindLock action taking a lock key string to IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface IBindLockPresenter extends IHttpPresenter{
	void didBindLock(String lockKey);
}
