package com.evrivex.upark.model.callback;

/**
 * Listener passed to setTransferCid, whose single method onUpdateCid takes no arguments.
 */
public interface OnTransCidCallback {
    void onUpdateCid();
}
