/*
 * Adds a no-argument didGetNewsList action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface INewsPresenter extends IHttpPresenter{
    void didGetNewsList();
}
