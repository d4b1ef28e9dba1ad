/*
 * Single-method callback whose success outcome carries a plain String payload.
 */
package com.evrivex.upark.presenter.callback;

public interface OnGetChargeCallback {
    void onGetServiceSuccess(String entity);
}
