/*
 * Listener for sign-up, where success carries nothing and failure carries a message.
 */
package com.evrivex.upark.model.callback;

public interface OnSignUpCallback {
    void signUpSuccess();

    void signUpFailed(String msg);
}
