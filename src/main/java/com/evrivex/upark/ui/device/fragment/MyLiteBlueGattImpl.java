/*
 * Declares the callbacks through which Bluetooth GATT events reach a listener: service discovery,
 * connection success, disconnection and characteristic changes.
 */
package com.evrivex.upark.ui.device.fragment;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;

/**
 * 蓝牙状态监听
 */
public interface MyLiteBlueGattImpl {
	/**
	 * 搜索到服务列表的回调
	 */
	 void onServicesDiscovered(BluetoothGatt gatt, int status);
	
	/**
	 * 断开连接的回调
	 */
	void onDisconnect();
	
	/**
	 * 蓝牙连接成功的回调
	 */
	void onConnectSuccess(BluetoothGatt gatt, int status);
	
	
	void onCharacteristicChanged(BluetoothGatt gatt,
			BluetoothGattCharacteristic characteristic);
}
