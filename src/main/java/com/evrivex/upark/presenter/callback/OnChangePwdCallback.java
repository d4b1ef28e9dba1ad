/*
 * Callback that reports success with no data, or failure with an error message.
 */
package com.evrivex.upark.presenter.callback;

public interface OnChangePwdCallback {
    void changePwdSuccess();

    void changePwdFailed(String errMsg);
}
