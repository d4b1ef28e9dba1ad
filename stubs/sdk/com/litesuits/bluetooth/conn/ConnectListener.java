/* Stand-in for the LiteBluetooth library (not served): the lock is a device, so this only relays Android's own BLE GATT calls and callbacks to the app. */
package com.litesuits.bluetooth.conn;

import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;

import java.util.UUID;

public class ConnectListener {
    public void onStateChanged(ConnectState state) {
    }

    public void onServicesDiscovered(BluetoothGatt gatt) {
    }

    public void onFailed(ConnectError error) {
    }

    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic) {
    }

    public BluetoothGattCharacteristic getCharacteristic(BluetoothGatt gatt, String serviceUUID, String charactUUID) {
        BluetoothGattService service = gatt.getService(UUID.fromString(serviceUUID));
        return service == null ? null : service.getCharacteristic(UUID.fromString(charactUUID));
    }

    public boolean enableCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic c, String descriptorUUID) {
        return setNotification(gatt, c, descriptorUUID, true);
    }

    public boolean disableCharacteristicNotification(BluetoothGatt gatt, BluetoothGattCharacteristic c, String descriptorUUID) {
        return setNotification(gatt, c, descriptorUUID, false);
    }

    /** Switches the characteristic's notifications and writes its client configuration descriptor; true when both took. */
    private boolean setNotification(BluetoothGatt gatt, BluetoothGattCharacteristic c, String descriptorUUID, boolean enable) {
        if (gatt == null || c == null || !gatt.setCharacteristicNotification(c, enable)) return false;
        BluetoothGattDescriptor descriptor = c.getDescriptor(UUID.fromString(descriptorUUID));
        if (descriptor == null) return false;
        descriptor.setValue(enable ? BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                : BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        return gatt.writeDescriptor(descriptor);
    }
}
