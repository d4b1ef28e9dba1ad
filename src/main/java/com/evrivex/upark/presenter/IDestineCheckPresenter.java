/*
 * Adds a no-argument doDestineCheck action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IDestineCheckPresenter extends IHttpPresenter {

    void doDestineCheck();
}
