/*
 * Pairs a LockDetailEntity with a Space in a BaseEntity. UserLockEntity holds the same two types,
 * but this class carries no id or auth code and is not Parcelable.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class UserBindLocksEntity extends BaseEntity {
    private LockDetailEntity lockDetailEntity;
    private Space spaceInfo;

    public LockDetailEntity getLockDetailEntity() {
        return lockDetailEntity;
    }

    public void setLockDetailEntity(LockDetailEntity lockDetailEntity) {
        this.lockDetailEntity = lockDetailEntity;
    }

    public Space getSpaceInfo() {
        return spaceInfo;
    }

    public void setSpaceInfo(Space spaceInfo) {
        this.spaceInfo = spaceInfo;
    }
}
