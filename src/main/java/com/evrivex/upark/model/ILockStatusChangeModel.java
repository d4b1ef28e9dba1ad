/*
 * Model contract that sets a lock's status for a phone and lockSn, reporting success or a failure
 * reason.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnLockChangeCallback;

public interface ILockStatusChangeModel {
    void doChangeLockState(String phone, String lockSn, int status, OnLockChangeCallback onLockChangeCallback);
}
