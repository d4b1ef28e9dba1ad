/*
 * Listener for code checks that also inherits the send-code results from OnSendCodeCallback.
 */
package com.evrivex.upark.model.callback;

public interface OnCodeCallback extends OnSendCodeCallback {
    void checkCodeSuccess();

    void checkCodeFailed(String s);
}
