/*
 * Listener for lock status list updates, where success carries nothing and failure carries an
 * error string.
 */
package com.evrivex.upark.model.callback;

public interface OnUpdateStatusCallback {
    void onUpdateStatusSuccess();

    void onUpdateStatusFailed(String error);
}
