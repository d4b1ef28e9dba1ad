/*
 * Listener for lock status changes, where success has no payload and failure gives a reason
 * string.
 */
package com.evrivex.upark.model.callback;

public interface OnLockChangeCallback {
    void changeLockSuccess();

    void changeStatusFailed(String reason);
}
