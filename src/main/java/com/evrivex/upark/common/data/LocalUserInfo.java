package com.evrivex.upark.common.data;

import java.io.Serializable;

/**
 * @Descrip 记录用户的基本信息
 */
public class LocalUserInfo implements Serializable{
    private static final long serialVersionUID = 1L;
    private DataKeeper keeper;
    public LocalUserInfo(DataKeeper keeper) {
        this.keeper = keeper;
    }

    public String getWebsocket() {
        return keeper.get("SP_USER_WEBSOCKET","");
    }

    public void setWebsocket(String server) {
        keeper.put("SP_USER_WEBSOCKET",server);
    }

    public String getPhone() {
        return keeper.get("SP_USER_PHONE","\u6e38\u5ba2");
    }

    public void setPhone(String str) {
        keeper.put("SP_USER_PHONE",str);
    }

    public String getUserToken() {
        return keeper.get("SP_USERTOKEN","");
    }

    public void setUserToken(String str) {
        keeper.put("SP_USERTOKEN", str);
    }

    public long getUserTokenTime() {
        return keeper.get("SP_USERTOKEN_TIME", 0L);
    }

    public void setUserTokenTime(long str) {
        keeper.put("SP_USERTOKEN_TIME", str);
    }

    public String getUserKey() {
        return keeper.get("SP_USER_KEY","");
    }

    public void setUserKey(String key) {
        keeper.put("SP_USER_KEY", key);
    }

    public String getClickID() {
        return keeper.get("SP_CLIENT_ID", "");
    }

    public void setClickID(String clickID) {
        keeper.put("SP_CLIENT_ID", clickID);
    }

    public String getUserLockMac() {
        return keeper.get("SP_USER_USE_LOCK", "");
    }

    public void setUserLockMac(String str) {
        keeper.put("SP_USER_USE_LOCK", str);
    }

    public boolean isFirstGetLocks() {
        return keeper.get("SP_USER_FIRST_GET_LOCKS", true);
    }

    public void setIsFirstGetLocks(boolean isFirstGetLocks) {
        keeper.put("SP_USER_FIRST_GET_LOCKS", isFirstGetLocks);
    }

    public boolean isLogin() {
        return  keeper.get("SP_IS_LOGIN", false);
    }

    public void setLogin(boolean is) {
        keeper.put("SP_IS_LOGIN", is);
    }
}
