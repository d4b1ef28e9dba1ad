/*
 * Plain pair of an evt string and a LockImpoweredEntity, both null until set, with no BaseEntity
 * parent.
 */
package com.evrivex.upark.model.entity;

public class ImpowerInfoEntity {
    private String evt;
    private LockImpoweredEntity impowerlockInfo;

    public String getEvt() {
        return evt;
    }

    public void setEvt(String evt) {
        this.evt = evt;
    }

    public LockImpoweredEntity getImpowerlockInfo() {
        return impowerlockInfo;
    }

    public void setImpowerlockInfo(LockImpoweredEntity impowerlockInfo) {
        this.impowerlockInfo = impowerlockInfo;
    }
}
