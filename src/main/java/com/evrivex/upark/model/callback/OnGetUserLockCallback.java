package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.UserLockInfoEntity;

import java.util.List;

public interface OnGetUserLockCallback {
    void onGetUserLockSuccess(List<UserLockInfoEntity> userLockInfoEntly);

    /**
     * This method takes no arguments, so failure and an empty result look alike.
     */
    void onGetUserLockFailedOrNo();
}
