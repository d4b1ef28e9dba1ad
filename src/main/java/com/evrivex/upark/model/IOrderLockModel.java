/*
 * Model contract that orders a lock for a user until endTime, returning an OrderApplyInfo by
 * callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnOrderLockCallback;

public interface IOrderLockModel {
    void orderLock(int userId, int lockId, long endTime,
                   OnOrderLockCallback onOrderLockCallback);
}
