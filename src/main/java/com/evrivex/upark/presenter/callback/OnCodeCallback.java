/*
 * Adds a no-data success and a failure with a message to the two outcomes inherited from
 * OnSendCodeCallback.
 */
package com.evrivex.upark.presenter.callback;

public interface OnCodeCallback extends OnSendCodeCallback {

    void checkCodeSuccess();

    void checkCodeFailed(String errMsg);
}
