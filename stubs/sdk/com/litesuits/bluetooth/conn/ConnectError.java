/* Stand-in for the LiteBluetooth library (not served): the lock is a device, so this only relays Android's own BLE GATT calls and callbacks to the app. */
package com.litesuits.bluetooth.conn;

public enum ConnectError {
    WriteTimeout("写入超时"),
    UpingInterrupt("升起被阻挡"),
    UserPassworError("用户密码错误"),
    AdminPassworError("管理员密码错误"),
    ScanTimeout("扫描超时"),
    Invalidmac("无效的地址");

    private final String message;

    ConnectError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
