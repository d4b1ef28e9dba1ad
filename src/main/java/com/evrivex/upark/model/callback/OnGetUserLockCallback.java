/*
 * Listener for the user's locks that receives a UserLockEntity list on success and otherwise one
 * argument-free method.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.UserLockEntity;

import java.util.List;

public interface OnGetUserLockCallback {
    void onGetUserLockSuccess(List<UserLockEntity> userLockInfoEntly);

    void onGetUserLockFailedOrNo();
}
