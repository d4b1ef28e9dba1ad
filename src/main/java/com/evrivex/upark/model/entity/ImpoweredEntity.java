/*
 * Serializable record with the same fields as ImpowerEntity, except that the lock id is named
 * lock_id. Each field has a setter and getter.
 */
package com.evrivex.upark.model.entity;

import java.io.Serializable;

/**
 * @功能描述: 授权
 */
public class ImpoweredEntity implements Serializable {
    private int id;
    private String usersMobile;
    /**
     * Empty-string defaults keep both names non-null until a setter replaces them.
     */
    private String lockName = "";
    private String propertyName = "";
    private int lock_id;
    private String ownUser;

    public String getOwnUser() {
        return ownUser;
    }

    public void setOwnUser(String ownUser) {
        this.ownUser = ownUser;
    }

    public int getLock_id() {
        return lock_id;
    }

    public void setLock_id(int lock_id) {
        this.lock_id = lock_id;
    }

    public String getUsersMobile() {
        return usersMobile;
    }

    public void setUsersMobile(String usersMobile) {
        this.usersMobile = usersMobile;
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
