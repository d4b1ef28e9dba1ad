/*
 * Model contract that cancels a lock order by its apply id, reporting success or a failure
 * message.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnCancelOrderLockCallback;

public interface ICancelOrderLockModel {
    void cancelOrderLock(int applyId, OnCancelOrderLockCallback onCancelOrderLockCallback);
}
