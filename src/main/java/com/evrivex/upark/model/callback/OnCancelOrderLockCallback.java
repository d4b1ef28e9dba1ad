/*
 * Result listener for cancelling a lock order, where failure carries a message string.
 */
package com.evrivex.upark.model.callback;

public interface OnCancelOrderLockCallback {
    void cancelOrderLockSuccess();

    void cancelOrderLockFailed(String s);
}
