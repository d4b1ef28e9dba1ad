/*
 * Callback that delivers a LetCheckEntity on success, or a failure signal carrying no message.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.LetCheckEntity;

public interface OnShareLockCallback {
    void commitShareSuccess(LetCheckEntity entity);
    void commitShareFailed();
}
