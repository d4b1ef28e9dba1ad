/*
 * Adds the strings ownUser and propertyCharge to UserLockEntity. Both are null until their setters
 * run.
 */
package com.evrivex.upark.model.entity;

public class LockImpoweredEntity extends UserLockEntity {
    private String ownUser;
    private String propertyCharge;

    public void setOwnUser(String ownUser) {
        this.ownUser = ownUser;
    }

    public String getOwnUser() {
        return ownUser;
    }

    public String getPropertyCharge() {
        return propertyCharge;
    }

    public void setPropertyCharge(String propertyCharge) {
        this.propertyCharge = propertyCharge;
    }
}
