/*
 * Listener for relieving a car that defines a success method only.
 */
package com.evrivex.upark.model.callback;

public interface OnRelieveCarCallback {
    void relieveCarSuccess();
}
