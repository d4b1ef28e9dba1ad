/*
 * Model contract that commits a lock share for a user and mobile number, and it takes no callback.
 */
package com.evrivex.upark.model;

public interface IShareModel {
    void commitShare(long userId, long mobile, int lockId);
}
