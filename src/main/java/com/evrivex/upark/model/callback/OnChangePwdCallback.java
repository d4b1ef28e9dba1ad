/*
 * Result listener for a password change, where success has no payload and failure carries a
 * message.
 */
package com.evrivex.upark.model.callback;

public interface OnChangePwdCallback {
    void changePwdSuccess();

    void changePwdFailed(String msg);
}
