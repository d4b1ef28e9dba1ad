/*
 * Callback that reports a no-data success, or a failure carrying an error message.
 */
package com.evrivex.upark.presenter.callback;

public interface OnResetPwdCallback {

    void resetPwdSuccess();

    void resetPwdFail(String errMsg);
}
