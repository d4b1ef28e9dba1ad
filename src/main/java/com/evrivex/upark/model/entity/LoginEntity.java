/*
 * Login response holder with a user token, a websocket string and two lock lists, all null until
 * set.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.ArrayList;
import java.util.List;

public class LoginEntity extends BaseEntity {

    private String userToken;
    private String websocket;
    private List<LockImpoweredEntity> lockImpowered; //被授权的锁
    /**
     * Declared as ArrayList, unlike lockImpowered, so its setter accepts only that concrete type
     * and the getter returns it unchanged.
     */
    private ArrayList<UserLockEntity> userLocks ;

    public String getUserToken() {
        return userToken;
    }

    public void setUserToken(String userToken) {
        this.userToken = userToken;
    }

    public String getWebsocket() {
        return websocket;
    }

    public void setWebsocket(String websocket) {
        this.websocket = websocket;
    }

    public ArrayList<UserLockEntity> getUserLocks() {
        return userLocks;
    }

    public void setUserLocks(ArrayList<UserLockEntity> userLocks) {
        this.userLocks = userLocks;
    }


    public void setLockImpowered(List<LockImpoweredEntity> lockImpowered) {
        this.lockImpowered = lockImpowered;
    }

    public List<LockImpoweredEntity> getLockImpowered() {
        return lockImpowered;
    }
}
