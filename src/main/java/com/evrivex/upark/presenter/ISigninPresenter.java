/*
 * Adds a no-argument didSignIn action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface ISigninPresenter extends IHttpPresenter{
	void didSignIn();
}
