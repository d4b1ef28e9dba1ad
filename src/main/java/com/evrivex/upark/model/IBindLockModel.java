/*
 * Model contract that binds a lock, given as a string, and reports the result through
 * OnBindLockCallback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnBindLockCallback;

public interface IBindLockModel {
    void bindLock(String lock, OnBindLockCallback onLockCallback);
}
