/*
 * Generic success and failure listener that passes an error string, and IMvCouponModel uses it.
 */
package com.evrivex.upark.model.callback;

public interface OnBaseCallback {
    void onDoSuccess();

    void onDoFailed(String err);
}
