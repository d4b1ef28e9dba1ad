/*
 * Listener for setting the order car that has a success method only, and OrderCarCallback extends
 * it.
 */
package com.evrivex.upark.model.callback;

public interface OnSetOrderCarCallback {
    void setOrderCarSuccess();
}
