/*
 * Response holder whose only own field is a list that stays null until setUserLockInfo is called.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.List;

/**
 * Wraps the list of UserLockEntity items.
 */
public class AppLock extends BaseEntity {
    private List<UserLockEntity> userLockInfo;

    public void setUserLockInfo(List<UserLockEntity> userLockInfo) {
        this.userLockInfo = userLockInfo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up here too.
     */
    public List<UserLockEntity> getUserLockInfo() {
        return userLockInfo;
    }

}
