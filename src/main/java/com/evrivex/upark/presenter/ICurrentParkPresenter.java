/*
 * Adds a no-argument doCurrentParking action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface ICurrentParkPresenter extends IHttpPresenter {

    void doCurrentParking();
}
