/* Stand-in for the LiteBluetooth library (not served): the lock is a device, so this only relays Android's own BLE GATT calls and callbacks to the app. */
package com.litesuits.bluetooth.conn;

/** Connection states; each carries a message that the app may change. */
public enum ConnectState {
    Initialed("已初始化"),
    Scanning("正在扫描"),
    Connecting("正在连接"),
    Connected("已连接"),
    ServiceDiscovering("正在发现服务"),
    ServiceDiscovered("已发现服务"),
    DisConnected("已断开"),
    ReConnecting("正在重连"),
    Waiting("请稍候"),
    Uping("正在升起"),
    Downing("正在降下");

    private String message;

    ConnectState(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
