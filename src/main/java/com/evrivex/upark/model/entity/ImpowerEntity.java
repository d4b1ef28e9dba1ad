/*
 * Serializable record of usersMobile, id, lockId, lockName, propertyName and ownUser, each with a
 * setter and getter.
 */
package com.evrivex.upark.model.entity;

import java.io.Serializable;

public class ImpowerEntity implements Serializable {
    private String usersMobile;
    private int id;
    /**
     * The names start as empty strings, so they read as "" rather than null until a setter
     * replaces them.
     */
    private String lockName = "";
    private String propertyName = "";
    private int lockId;
    private String ownUser;

    public ImpowerEntity() {
    }

    /**
     * Sets only the mobile and the lock id. id stays 0, ownUser stays null, and the names keep
     * their empty defaults.
     */
    public ImpowerEntity(String users_mobile, int lock_id) {
        this.usersMobile = users_mobile;
        this.lockId = lock_id;
    }

    public void setLockId(int lockId) {
        this.lockId = lockId;
    }

    public void setUsersMobile(String usersMobile) {
        this.usersMobile = usersMobile;
    }

    public int getLockId() {
        return lockId;
    }

    public String getUsersMobile() {
        return usersMobile;
    }

    public String getOwnUser() {
        return ownUser;
    }

    public void setOwnUser(String ownUser) {
        this.ownUser = ownUser;
    }

    public String getLockName() {
        return lockName;
    }

    public void setLockName(String lockName) {
        this.lockName = lockName;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
