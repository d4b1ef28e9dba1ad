/*
 * Listener for a password reset, where failure passes one string argument named path.
 */
package com.evrivex.upark.model.callback;

public interface OnResetPwdCallback {
    void resetPwdSuccess();
    void resetPwdFail(String path);
}
