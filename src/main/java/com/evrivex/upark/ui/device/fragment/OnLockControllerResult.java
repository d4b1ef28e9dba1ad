/*
 * Receives a lock controller's progress: the DeviceWork it sets up, status values, the end of that
 * work, Bluetooth connect and disconnect, and failures as DeviceError.
 */
package com.evrivex.upark.ui.device.fragment;

import com.evrivex.upark.service.DeviceError;
import com.evrivex.upark.service.DeviceWork;

/**
 * 锁控制器的执行结果监听
 */
public interface OnLockControllerResult {
	/**
	 * 搭建的任务
	 */
	void onWorkSetup(DeviceWork work);

	/**
	 * 接收到状态
	 */
	void onReceiveStatus(int status);

	/**
	 * 搭建的任务完成
	 */
	void onWorkFinish(int status);

	/**
	 * 蓝牙连接成功
	 */
	void onConnected();

	/**
	 * 蓝牙连接断开
	 */
	void onDisConnection();

	void onWorkFailed(DeviceError error);
}
