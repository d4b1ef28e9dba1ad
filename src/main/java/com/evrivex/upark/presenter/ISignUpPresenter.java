/*
 * Adds a no-argument doSignUp action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface ISignUpPresenter extends IHttpPresenter{
	void doSignUp();
}
