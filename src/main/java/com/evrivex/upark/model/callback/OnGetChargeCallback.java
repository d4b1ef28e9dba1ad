/*
 * Listener for coupon charge requests that receives the result as a single string.
 */
package com.evrivex.upark.model.callback;

public interface OnGetChargeCallback {
    void onGetServiceSuccess(String jsonString);
}
