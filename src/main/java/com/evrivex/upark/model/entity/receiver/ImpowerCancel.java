/*
 * Plain holder for a broadcast event whose two strings, evt and lockId, are set and read through
 * paired accessors.
 */
package com.evrivex.upark.model.entity.receiver;

/**
 * 远程授权 取消授权 广播返回
 */

public class ImpowerCancel {
    private String evt;
    private String lockId;

    public void setEvt(String evt) {
        this.evt = evt;
    }

    public void setLockId(String lockId) {
        this.lockId = lockId;
    }

    public String getEvt() {
        return evt;
    }

    public String getLockId() {
        return lockId;
    }
}
