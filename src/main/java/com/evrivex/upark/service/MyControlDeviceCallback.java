/*
 * Receives Bluetooth GATT events and forwards them to a MyLiteBlueGattImpl by posting each event
 * to a Handler, so they run on the thread whose Looper created this object. On a connection it
 * calls onConnectSuccess and then starts service discovery. The discovery result and
 * characteristic changes arrive later as separate callbacks and are forwarded the same way. When
 * the target is null, every event is ignored.
 */
package com.evrivex.upark.service;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.os.Build;
import android.os.Handler;

import com.evrivex.upark.ui.device.fragment.MyLiteBlueGattImpl;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MyControlDeviceCallback extends BluetoothGattCallback {
    private MyLiteBlueGattImpl myLiteBlueGatt;
    /**
     * new Handler() binds to the Looper of the thread that builds this object; that thread must
     * have one or construction throws, and it then runs every forwarded event.
     */
    private Handler mHandler=new Handler();


    public MyControlDeviceCallback(MyLiteBlueGattImpl myLiteBlueGatt) {
        this.myLiteBlueGatt = myLiteBlueGatt;
    }

    @Override
    public void onConnectionStateChange(final BluetoothGatt gatt, final int status, final int newState) {
        super.onConnectionStateChange(gatt, status, newState);
        // status is not checked; only newState decides, and states other than connected or
        // disconnected are dropped.
        if (myLiteBlueGatt!=null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    switch (newState) {
                        case BluetoothProfile.STATE_CONNECTED:
                            myLiteBlueGatt.onConnectSuccess( gatt, newState);
                            // Discovery starts after onConnectSuccess on the handler thread, and
                            // its result comes back through onServicesDiscovered.
                            gatt.discoverServices();
                            break;
                        case BluetoothProfile.STATE_DISCONNECTED:
                           myLiteBlueGatt.onDisconnect();
                            break;
                    }
                }
            });
        }

    }

    @Override
    public void onServicesDiscovered(final BluetoothGatt gatt, final int status) {
        super.onServicesDiscovered(gatt, status);
        if (myLiteBlueGatt!=null) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                  // status is passed on unchanged, so the target decides whether discovery
                  // succeeded.
                  myLiteBlueGatt.onServicesDiscovered(gatt,status);
                }
            });
        }
    }


    @Override
    public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
        super.onCharacteristicChanged(gatt, characteristic);
        if (myLiteBlueGatt!=null) {
            // The value is copied now: the device may change it again before the handler runs.
            final BluetoothGattCharacteristic received = new BluetoothGattCharacteristic(
                    characteristic.getUuid(), characteristic.getProperties(), characteristic.getPermissions());
            received.setValue(characteristic.getValue());
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    myLiteBlueGatt.onCharacteristicChanged(gatt, received);
                }
            });
        }
    }
}
