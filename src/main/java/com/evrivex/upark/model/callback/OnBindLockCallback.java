/*
 * Result listener for binding a lock, which receives a UserBindLocksEntity on success and a
 * failure message otherwise.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.UserBindLocksEntity;

public interface OnBindLockCallback {
    void onUserBindLockSuccess(UserBindLocksEntity userLockEntity);

    void onUserBindLockFailed(String msg);
}
