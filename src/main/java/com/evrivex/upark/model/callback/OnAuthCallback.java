/*
 * Result listener for granting lock access, which receives an ImpowerEntity on success and a
 * message otherwise.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.ImpowerEntity;

public interface OnAuthCallback {
    void onImpowerLockSuccess(ImpowerEntity impowerEntity);

    void onImpowerLockFailed(String msg);
}
