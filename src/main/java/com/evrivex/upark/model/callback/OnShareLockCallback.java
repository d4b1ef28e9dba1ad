/*
 * Listener for committing a share that receives a LetCheckEntity on success and otherwise a bare
 * failure.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.LetCheckEntity;

public interface OnShareLockCallback {
    void commitShareSuccess(LetCheckEntity letCheckEntity);

    void commitShareFailed();
}
