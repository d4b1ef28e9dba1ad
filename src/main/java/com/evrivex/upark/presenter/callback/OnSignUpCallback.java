/*
 * Callback that reports a no-data success, or a failure with an error message.
 */
package com.evrivex.upark.presenter.callback;

public interface OnSignUpCallback {

    void signUpSuccess();

    void signUpFailed(String errMsg);
}
