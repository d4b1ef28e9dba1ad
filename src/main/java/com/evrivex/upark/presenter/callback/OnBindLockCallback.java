/*
 * Callback that delivers a UserBindLocksEntity on success, or an error message on failure.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.UserBindLocksEntity;

public interface OnBindLockCallback {
    void onUserBindLockSuccess(UserBindLocksEntity entity);

    void onUserBindLockFailed(String errMsg);
}
