/*
 * Adds an integer lock id to the mobile number that PhoneParams stores.
 */
package com.evrivex.upark.model.params;

public class ImpowerParams extends PhoneParams {
    private int lockId;

    public ImpowerParams(String mobile, int lockId) {
        super(mobile);
        this.lockId = lockId;


    }
}
