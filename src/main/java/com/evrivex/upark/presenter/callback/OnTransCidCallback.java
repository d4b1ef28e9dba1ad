/*
 * Single-method callback that signals completion with no data and declares no failure outcome.
 */
package com.evrivex.upark.presenter.callback;

public interface OnTransCidCallback {

    void onUpdateCid();

}
