/*
 * Adds a no-argument didTransferCid action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface ITransPresenter extends IHttpPresenter{
    void didTransferCid();
}
