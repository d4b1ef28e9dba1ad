/*
 * Callback that delivers an ImpowerEntity on success, or an error message on failure.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.ImpowerEntity;

public interface OnUnAuthCallback {

    void onUnAuthLockSuccess(ImpowerEntity entity);

    void onUnAuthLockFailed(String errMsg);
}
