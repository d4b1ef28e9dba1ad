/*
 * Wraps a lock key string, passed as lockKey and stored as lock_key, in a BaseParams object.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class UserBindLockParams extends BaseParams {
    private String lock_key;

    public UserBindLockParams(String lockKey){
        this.lock_key = lockKey;
    }


}
