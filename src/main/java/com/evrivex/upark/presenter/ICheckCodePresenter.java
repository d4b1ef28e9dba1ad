/*
 * Adds a no-argument didCheckCode action; ICodePresenter declares the same method.
 */
package com.evrivex.upark.presenter;

public interface ICheckCodePresenter extends IHttpPresenter{
	void didCheckCode();
}
