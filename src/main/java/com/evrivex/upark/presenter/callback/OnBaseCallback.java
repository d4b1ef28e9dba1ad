/*
 * Generic callback that reports success with no data, or failure with an error message.
 */
package com.evrivex.upark.presenter.callback;

public interface OnBaseCallback {

    void onDoSuccess();

    void onDoFailed(String errMsg);

}
