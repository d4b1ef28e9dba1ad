/*
 * Callback that reports success with no data, or failure with an error message.
 */
package com.evrivex.upark.presenter.callback;

public interface OnCancelOrderLockCallback  {
    void cancelOrderLockSuccess();

    void cancelOrderLockFailed(String errMsg);
}
