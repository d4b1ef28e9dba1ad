/*
 * Adds changePwd, which takes no arguments, to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IChangePwdPresenter extends IHttpPresenter{
	void changePwd();
}
