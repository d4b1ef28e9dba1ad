/*
 * Single-method callback that signals success with no data and declares no failure outcome.
 */
package com.evrivex.upark.presenter.callback;

public interface OnRelieveCarCallback {
    void relieveCarSuccess();
}
