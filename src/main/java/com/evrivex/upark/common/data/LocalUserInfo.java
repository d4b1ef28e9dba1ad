/*
 * Reads and writes user-related values, such as phone, token, key, client id, lock MAC and login
 * state. Each getter and setter pair maps to one Constant.SP key in the DataKeeper given to the
 * constructor. No values are cached, so every call goes straight to that keeper, and two instances
 * built on the same keeper see each other's writes.
 */
package com.evrivex.upark.common.data;

import java.io.Serializable;

import com.evrivex.upark.common.Constant;


/**
 * @Descrip 记录用户的基本信息
 */
public class LocalUserInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    /**
     * Kept as given and dereferenced by every method, so it must not be null.
     */
    private DataKeeper keeper;
    public LocalUserInfo(DataKeeper keeper) {
        this.keeper = keeper;
    }

    public String getWebsocket() {
        return keeper.get(Constant.SP.SP_USER_WEBSOCKET,"");
    }

    public void setWebsocket(String server) {
        keeper.put(Constant.SP.SP_USER_WEBSOCKET,server);
    }

    public String getPhone() {
        // The default is a fixed non-empty string rather than "", so an emptiness check on the
        // result cannot tell whether a phone was stored.
        return keeper.get(Constant.SP.SP_USER_PHONE,"\u6e38\u5ba2");
    }

    public void setPhone(String phone) {
        keeper.put(Constant.SP.SP_USER_PHONE,phone);
    }

    public String getUserToken() {
        return keeper.get(Constant.SP.SP_USERTOKEN,"");
    }

    public void setUserToken(String token) {
        keeper.put(Constant.SP.SP_USERTOKEN, token);
    }

    public long getUserTokenTime() {
        // Read with 0L as the default, paired with setUserTokenTime under its own key.
        return keeper.get(Constant.SP.SP_USERTOKEN_TIME, 0L);
    }

    public void setUserTokenTime(long time) {
        keeper.put(Constant.SP.SP_USERTOKEN_TIME, time);
    }

    public String getUserKey() {
        return keeper.get(Constant.SP.SP_USER_KEY,"");
    }

    public void setUserKey(String key) {
        keeper.put(Constant.SP.SP_USER_KEY, key);
    }

    public String getClientID() {
        return keeper.get(Constant.SP.SP_CLIENT_ID, "");
    }

    public void setClientID(String clientID) {
        keeper.put(Constant.SP.SP_CLIENT_ID, clientID);
    }

    public String getUserLockMac() {
        return keeper.get(Constant.SP.SP_USER_USE_LOCK, "");
    }

    public void setUserLockMac(String mac) {
        keeper.put(Constant.SP.SP_USER_USE_LOCK, mac);
    }

    public boolean isFirstGetLocks() {
        // true is the default, so this reads as the first fetch until setIsFirstGetLocks(false) is
        // stored.
        return keeper.get(Constant.SP.SP_USER_FIRST_GET_LOCKS, true);
    }

    public void setIsFirstGetLocks(boolean isFirstGetLocks) {
        keeper.put(Constant.SP.SP_USER_FIRST_GET_LOCKS, isFirstGetLocks);
    }

    public boolean isLogin() {
        // false is the default, so a fresh store reads as logged out until setLogin(true).
        return  keeper.get(Constant.SP.SP_IS_LOGIN, false);
    }

    public void setLogin(boolean is) {
        keeper.put(Constant.SP.SP_IS_LOGIN, is);
    }
}
