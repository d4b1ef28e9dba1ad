/*
 * Reports LE scan hits with the device, RSSI and raw scan record, and reports scan timeouts.
 */
package com.evrivex.upark.ui.device.impl;

import android.bluetooth.BluetoothDevice;

public interface LeScanCallBack {
	void onLeScanResult(BluetoothDevice bluetoothDevice, int rssi, byte[] scanRecord);
	void onScanTimeout();
}
