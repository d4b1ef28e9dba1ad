/*
 * Callback contract for Bluetooth lock events: connection made or lost, a task finished or failed
 * with a ConnectError, and status changes.
 */
package com.evrivex.upark.ui.device.impl;

import com.litesuits.bluetooth.conn.ConnectError;
import com.evrivex.upark.model.entity.LockDetailEntity;

/**
 * 状态改变的函数
 */
public interface OnStatusChangeCallBack {

    public void onConnected();

    public void onDisconnected();

    public void onWorkFinish(LockDetailEntity status);

    public void onWorkFailed(ConnectError error);

    public void onStatusChanged(LockDetailEntity status);
}
