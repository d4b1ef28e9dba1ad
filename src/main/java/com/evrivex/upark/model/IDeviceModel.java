/*
 * Declares the two device-lock requests a presenter asks of its model.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.entity.LockStatusEntity;

import java.util.List;

public interface IDeviceModel {
    /**
     * 获得已经拥有的车位锁的信息
     */
    public void getOwnLock();

    /**
     * 更新车位锁的当前状态
     */
    public void updateLockStatus(List<LockStatusEntity> statusEntityList);
}
