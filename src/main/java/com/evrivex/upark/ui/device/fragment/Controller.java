/*
 * Declares a controller's Bluetooth and connection checks, device connection, result callback
 * registration and order execution.
 */
package com.evrivex.upark.ui.device.fragment;

public interface Controller {
    boolean isBluetoothEnable();
    boolean isConnection();
    void connectToDevice(String address);
    void setControllerResult(OnLockControllerResult controllerResult);
    void executeOrder(int order, String data);
}
