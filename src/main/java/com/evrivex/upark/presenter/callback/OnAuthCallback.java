/*
 * Callback pair: success delivers an ImpowerEntity, and failure delivers an error message string.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.ImpowerEntity;

public interface OnAuthCallback {
    void onImpowerLockSuccess(ImpowerEntity entity);

    void onImpowerLockFailed(String errMsg);
}
