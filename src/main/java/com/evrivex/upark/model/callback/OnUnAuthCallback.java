/*
 * Listener for revoking lock access that receives an ImpowerEntity on success and a message
 * otherwise.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.ImpowerEntity;

public interface OnUnAuthCallback {
    void onUnAuthLockSuccess(ImpowerEntity impowerEntity);

    void onUnAuthLockFailed(String msg);
}
