/*
 * Listener for sending a code, where success gets the validator string and failure gets an error,
 * and OnCodeCallback extends it.
 */
package com.evrivex.upark.model.callback;

public interface OnSendCodeCallback {
    void getValidatorSuccess(String validator);

    void getValidatorFailed(String error);
}
