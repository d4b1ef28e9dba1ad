/*
 * Pairs didSendCode and didCheckCode, both argument-free, on top of IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface ICodePresenter extends IHttpPresenter{
	void didSendCode();
	void didCheckCode();
}
