/*
 * Model contract that passes a whole list of LockStatusEntity records in a single call, reporting
 * success or an error string to one callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnUpdateStatusCallback;
import com.evrivex.upark.model.entity.LockStatusEntity;

import java.util.List;

public interface IUpdateLockStatusModel {
    void updateLockStatus(List<LockStatusEntity> entities, OnUpdateStatusCallback onUpdateStatusCallback);
}
