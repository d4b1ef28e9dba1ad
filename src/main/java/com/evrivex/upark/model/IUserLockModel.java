/*
 * Model contract that loads the user's locks, where the single no-argument onGetUserLockFailedOrNo
 * method covers the non-success path.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnGetUserLockCallback;

public interface IUserLockModel {
    void getUseLock(OnGetUserLockCallback onUserLockCallback);
}
