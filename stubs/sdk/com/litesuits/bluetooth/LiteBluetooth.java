/* Stand-in for the LiteBluetooth library (not served): the lock is a device, so this only relays Android's own BLE GATT calls and callbacks to the app. */
package com.litesuits.bluetooth;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothProfile;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.litesuits.bluetooth.conn.ConnectError;
import com.litesuits.bluetooth.conn.ConnectListener;
import com.litesuits.bluetooth.conn.ConnectState;

import java.util.ArrayList;
import java.util.List;

public class LiteBluetooth {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BluetoothGatt> connections = new ArrayList<>();

    public LiteBluetooth(Context context) {
        this.context = context.getApplicationContext();
    }

    public BluetoothAdapter getBluetoothAdapter() {
        return BluetoothAdapter.getDefaultAdapter();
    }

    public boolean enableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.enable();
    }

    public boolean disableBluetooth() {
        BluetoothAdapter adapter = getBluetoothAdapter();
        return adapter != null && adapter.disable();
    }

    public void closeAllConnects() {
        for (BluetoothGatt gatt : connections) {
            gatt.disconnect();
            gatt.close();
        }
        connections.clear();
    }

    /** Connects to the device with this MAC; states, services and notifications come to the listener on the main thread. */
    public void connect(String mac, boolean autoConnect, final ConnectListener listener) {
        BluetoothAdapter adapter = getBluetoothAdapter();
        if (adapter == null || !BluetoothAdapter.checkBluetoothAddress(mac)) {
            listener.onFailed(ConnectError.Invalidmac);
            return;
        }
        listener.onStateChanged(ConnectState.Connecting);
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        BluetoothGatt gatt = device.connectGatt(context, autoConnect, new BluetoothGattCallback() {
            @Override
            public void onConnectionStateChange(final BluetoothGatt gatt, int status, final int newState) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (newState == BluetoothProfile.STATE_CONNECTED) {
                            listener.onStateChanged(ConnectState.Connected);
                            listener.onStateChanged(ConnectState.ServiceDiscovering);
                            gatt.discoverServices();
                        } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                            listener.onStateChanged(ConnectState.DisConnected);
                        }
                    }
                });
            }

            @Override
            public void onServicesDiscovered(final BluetoothGatt gatt, int status) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onStateChanged(ConnectState.ServiceDiscovered);
                        listener.onServicesDiscovered(gatt);
                    }
                });
            }

            @Override
            public void onCharacteristicChanged(final BluetoothGatt gatt, final BluetoothGattCharacteristic characteristic) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onCharacteristicChanged(gatt, characteristic);
                    }
                });
            }
        });
        if (gatt != null) connections.add(gatt);
    }
}
