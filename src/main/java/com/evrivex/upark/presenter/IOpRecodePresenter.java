/*
 * Adds a no-argument didOpRecord action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IOpRecodePresenter extends IHttpPresenter {

    void didOpRecord();
}
