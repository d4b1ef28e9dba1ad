/*
 * Declares a no-argument doGetShareRecord action, outside IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface IShareRecordPresenter {
    void doGetShareRecord ();
}
