/*
 * Adds a no-argument didResetPwd action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IResetPwdPresenter extends IHttpPresenter {
    void didResetPwd();
}
