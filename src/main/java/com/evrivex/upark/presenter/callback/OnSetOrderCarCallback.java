/*
 * Single-method callback that signals a no-data success; it declares no failure outcome.
 */
package com.evrivex.upark.presenter.callback;

public interface OnSetOrderCarCallback {
    void setOrderCarSuccess();
}
