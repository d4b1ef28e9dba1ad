/*
 * Callback whose success and failure outcomes each carry a message string.
 */
package com.evrivex.upark.presenter.callback;

public interface OnSendCodeCallback {

    void getValidatorSuccess(String msg);

    void getValidatorFailed(String errMsg);
}
