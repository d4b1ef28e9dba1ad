/*
 * Adds a no-argument doFeedback action to the IHttpPresenter contract.
 */
package com.evrivex.upark.presenter;

public interface IFeedBackPresenter extends IHttpPresenter
{
    void doFeedback();
}
