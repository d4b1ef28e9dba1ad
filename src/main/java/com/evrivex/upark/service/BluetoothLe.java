/*
 * Runs a bound Android service that connects to a Bluetooth LE device and commands its motor to
 * rise or fall. Clients bind through LocalBinder, call initialize, then connectBle with a device
 * entity and a status callback; connection events, the countdown and results flow back through
 * that callback. The inner ConnectListener holds the GATT handle and three characteristics. It
 * writes a password-prefixed command to one characteristic and listens for notifications on two
 * others: one reports the password check, the other the operation result and battery level.
 * Handler.postDelayed keeps operations 4 s apart and GATT steps 300 ms apart, while a Timer thread
 * runs a 5 s countdown.
 */
package com.evrivex.upark.service;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.litesuits.bluetooth.LiteBluetooth;
import com.litesuits.bluetooth.conn.ConnectError;
import com.litesuits.bluetooth.conn.ConnectListener;
import com.litesuits.bluetooth.conn.ConnectState;
import android.util.Log;
import com.evrivex.upark.model.entity.LockDetailEntity;
import com.evrivex.upark.ui.device.impl.OnStatusChangeCallBack;

import java.util.Timer;
import java.util.TimerTask;

@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class BluetoothLe extends Service {

    /**
     * Handed to binding clients so they can call this service's public methods directly.
     */
    private final IBinder binder = new LocalBinder();

    /**
     * 上升
     */
    public static final int TASK_UP = 1;

    /**
     * 下降
     */
    public static final int TASK_DOWN = 0;

    /**
     * Codes returned by checkBleEnvironment, checked in the order no BLE, then SDK too low, then
     * adapter on or off.
     */
    public static final int CHECK_SUPPORT_AND_ENABLE = 1;
    public static final int CHECK_SUPPORT_AND_DISENABLE = 2;
    public static final int CHECK_NO_SUPPORT_BLE = 3;
    public static final int CHECK_LESSTHAN_MIN_SDK = 4;

    private LiteBluetooth mLiteBluetooth;
    /**
     * Created in initialize on the calling thread's looper, so every delayed connect, write and
     * notification toggle runs on that thread.
     */
    public Handler mHandler;

    private OnStatusChangeCallBack statusChangeCallBack;

    /**
     * Set only from connection state events, and read by connectToBle to decide whether to reuse
     * the link.
     */
    private boolean isConnected;

    /**
     * Created lazily on the first connectBle and then reused for later devices, so didWork does
     * nothing until a connection has been attempted.
     */
    private MyConnectCallBack mMyConnectCallBack;

    /**
     * Must run before any other method here, because onCreate does not create the library wrapper
     * or the handler that the other methods dereference.
     */
    public boolean initialize() {
        mLiteBluetooth = new LiteBluetooth(getApplicationContext());
        mHandler = new Handler();
        return true;
    }

    /**
     * 关闭当前连接
     */
    public void closeAllConnects() {
        mLiteBluetooth.closeAllConnects();
    }

    public boolean isConnected() {
        return this.isConnected;
    }

    public void setIsConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        // Unbinding drops every open link, so a client that rebinds must connect again.
        mLiteBluetooth.closeAllConnects();
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 连接蓝牙
     *
     * @param mDevice
     * @param statusChangeCallBack
     */
    public void connectBle(final LockDetailEntity mDevice, OnStatusChangeCallBack statusChangeCallBack) {
        // The callback is stored before any delay so the waiting notice and the later connection
        // events reach the new caller.
        setStatusChangeCallBack(statusChangeCallBack);
        long now = System.currentTimeMillis();
        // Time left until 4 s have passed since the device's last finished operation, e.g. last
        // done 1 s ago gives 3000 ms, last done 5 s ago gives 0.
        long time = now - mDevice.getLastConnectTime();
        if (time > 4 * 1000)
            time = 0;
        else
            time = 4 * 1000 - time;
        //当两次锁操作时间小于4秒时，显示正在等待
        if (time > 500) {
            mDevice.setState(ConnectState.Waiting);
            this.statusChangeCallBack.onStatusChanged(mDevice);
        }
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The first call builds the listener, whose constructor connects, and later calls
                // reconnect through it.
                if (mMyConnectCallBack == null)
                    mMyConnectCallBack = new MyConnectCallBack(mDevice);
                else
                    mMyConnectCallBack.connectToBle(mDevice);
            }
        }, time);
    }

    public int checkBleEnvironment(Context context) {
        // Use this check to determine whether BLE is supported on the device.
        // Then you can selectively disable BLE-related features.
        if (!context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE)) {
            return CHECK_NO_SUPPORT_BLE;
        }

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR2)
            return CHECK_LESSTHAN_MIN_SDK;

        // The adapter state is only checked once BLE support and the SDK level have passed.
        return isEnable() ? CHECK_SUPPORT_AND_ENABLE :
                CHECK_SUPPORT_AND_DISENABLE;
    }

    /**
     * 当前任务执行操作(上升/下降)
     * @param task
     */
    public void didWork(int task) {
        if (mMyConnectCallBack != null)
            mMyConnectCallBack.didWork(task);
    }

    /**
     * 关闭蓝牙
     */
    public void disconnected() {
        mLiteBluetooth.disableBluetooth();
    }

    public void enableBluetooth(Activity activity, int requestCode) {
        Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
        // The system asks the user, and the answer comes back to the activity's onActivityResult
        // under requestCode.
        activity.startActivityForResult(enableBtIntent, requestCode);
    }

    public void enableBluetooth() {
        mLiteBluetooth.enableBluetooth();
    }

    /**
     * 判断蓝牙是否已开启
     * @return
     */
    public boolean isEnable() {
        return mLiteBluetooth.getBluetoothAdapter().isEnabled();
    }

    public void setStatusChangeCallBack(OnStatusChangeCallBack statusChangeCallBack) {
        this.statusChangeCallBack = statusChangeCallBack;
    }

    public class LocalBinder extends Binder {
        public BluetoothLe getService() {
            return BluetoothLe.this;
        }
    }

    /**
     * Listens for connection events on one device at a time and carries out a single up or down
     * operation per didWork call, keeping the flags below in step with the GATT traffic.
     */
    private class MyConnectCallBack extends ConnectListener {
        private LockDetailEntity mDevice;
        /**
         * Constants compare equal to characteristic.getUuid().toString(), which yields lower-case
         * text, so they must stay lower-case for the switch in onCharacteristicChanged to match.
         */
        private static final String UUID_SERVICE = "0000fff0-0000-1000-8000-00805f9b34fb";
        //写
        private static final String UUID_TX = "0000fff6-0000-1000-8000-00805f9b34fb";
        //读
        private static final String UUID_RX_2 = "0000fff2-0000-1000-8000-00805f9b34fb";
        //读
        private static final String UUID_RX_4 = "0000fff4-0000-1000-8000-00805f9b34fb";
        /**
         * Descriptor passed to the library helpers that switch a characteristic's notifications on
         * or off.
         */
        private static final String CLIENT_CHARACTERISTIC_CONFIG = "00002902-0000-1000-8000-00805f9b34fb";
        private BluetoothGattCharacteristic characteristicTX, characteristicRX_2, characteristicRX_4;
        private BluetoothGatt gatt;
        /**
         * These two flags record whether notifications are believed on, so each enable or disable
         * helper runs at most once per state change.
         */
        private boolean isRx4NotifyEnable;
        private boolean isRx2NotifyEnable;
        /**
         * Highest battery level seen on the current connection, reset when a new link is opened.
         */
        private int maxPower;
        //是否接受到命令回复
        private boolean isReceiverRX2 = true;
        //接受到最终回复
        private boolean isFinishOperation = false;
        //第一次获取锁状态
        private boolean isReceiverLockStatus = true;
        /**
         * Gap in milliseconds kept between consecutive GATT steps.
         */
        private final int INTERVAL = 300;
        /**
         * A cancelled Timer cannot be reused, so after cancel it is set to null and startTimer
         * builds a new one.
         */
        private Timer mTimer = new Timer();

        public MyConnectCallBack(LockDetailEntity detailEntity) {
            mDevice = detailEntity;
            connectToBle(mDevice);
        }

        public void connectToBle(LockDetailEntity detailEntity) {
            // The previous MAC is read before mDevice is replaced, so switching to a different
            // device forces a fresh connection.
            String lastMac = mDevice.getLockmac();
            this.mDevice = detailEntity;
            if (!isConnected || !TextUtils.equals(lastMac, detailEntity.getLockmac())) {
                // A new connection starts its power readings afresh.
                maxPower = 0;
                mLiteBluetooth.closeAllConnects();
                // Nothing is done while still connected to the same MAC, so the existing GATT and
                // characteristics stay in use.
                mLiteBluetooth.connect(mDevice.getLockmac(), false, this);
            }
        }

        @Override
        public void onStateChanged(ConnectState state) {
            mDevice.setState(state);
            // Only Connected and DisConnected change the connection flag; every state is still
            // forwarded via onStatusChanged.
            switch (state) {
                case Connected:
                    setIsConnected(true);
                    statusChangeCallBack.onConnected();
                    break;
                case DisConnected:
                    setIsConnected(false);
                    statusChangeCallBack.onDisconnected();
                    break;
            }
            if (statusChangeCallBack != null)
                statusChangeCallBack.onStatusChanged(mDevice);
        }

        /**
         * 发送上升/下降命令
         *
         * @param task
         */
        public void didWork(int task) {
            String cmd;
            if (task == TASK_UP) {
                // The command text is the stored password followed by the action code, written as
                // a string to the TX characteristic.
                cmd = mDevice.getLockpasswd() + ControllerAction.MOTOR_UP;
                mDevice.setState(ConnectState.Uping);
            } else {
                cmd = mDevice.getLockpasswd() + ControllerAction.MOTOR_DOWN;
                mDevice.setState(ConnectState.Downing);
            }
            if (statusChangeCallBack != null)
                statusChangeCallBack.onStatusChanged(mDevice);
            // Without discovered services there is no GATT handle, so only the state change is
            // reported and nothing is written.
            if (gatt != null) {
                characteristicTX.setValue(cmd);
                // Resetting these flags lets this command's first RX2 reply be read and marks the
                // operation as still open for the countdown.
                isFinishOperation = false;
                isReceiverRX2 = true;
                Log.d("BluetoothHelper", "didWork");
                // Returns 300 if RX2 notifications had to be switched on, else 0, so the write
                // waits until after that step.
                int delay = enableRx2Notify(INTERVAL);
                long now = System.currentTimeMillis();
                long time = now - mDevice.getLastConnectTime();
                if (time > 4 * 1000)
                    time = 0;
                else
                    time = 4 * 1000 - time;
                if (time > INTERVAL) {
                    mDevice.setState(ConnectState.Waiting);
                    statusChangeCallBack.onStatusChanged(mDevice);
                }
                // The write always waits at least 300 ms plus the enable delay, e.g. RX2 off and
                // last operation long ago gives 0 then 600 ms; last operation 1 s ago keeps 3000
                // ms.
                if (time <= INTERVAL + delay)
                    time = INTERVAL + delay;
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("BluetoothHelper", "writeCharacteristic");
                        gatt.writeCharacteristic(characteristicTX);
                        // RX4 is switched on 300 ms after the write, and the countdown starts at
                        // once.
                        enableRx4Notify(INTERVAL);
                        startTimer();
                    }
                }, time);
            }
        }

        //启动上升/下降操作的线程
        private void startTimer() {
            if (mTimer == null) mTimer = new Timer();
            // Ticks immediately and then once a second on the Timer's own thread, so callback
            // calls from the task happen off the handler thread.
            mTimer.schedule(new MyTimerTask(), 0, 1000);
        }

        //上升/下降操作线程任务
        private class MyTimerTask extends TimerTask {
            /**
             * The first five ticks show a countdown from 5 to 1; the sixth, about 5 s after start,
             * reports a timeout unless a result arrived.
             */
            private int remain = 5;

            @Override
            public void run() {
                ConnectState state;
                String msg;
                if (mDevice.getTask() == TASK_UP) {
                    state = ConnectState.Uping;
                    msg = "正在升起地锁";
                    mDevice.setState(ConnectState.Uping);
                } else {
                    state = ConnectState.Downing;
                    msg = "正在下降地锁";
                    mDevice.setState(ConnectState.DisConnected);
                }
                // On the final tick the counter resets, RX4 is switched off only when no result
                // was received, and the timer is cancelled either way.
                if (remain == 0) {
                    remain = 5;
                    //监听超时
                    if (statusChangeCallBack != null && !isFinishOperation) {
                        mDevice.setState(ConnectState.Connected);
                        statusChangeCallBack.onStatusChanged(mDevice);
                        statusChangeCallBack.onWorkFailed(ConnectError.WriteTimeout);
                        disableRx4Notify(0);
                    }
                    if(mTimer != null){
                        mTimer.cancel();
                        mTimer = null;
                    }
                } else {
                    msg += "(%1$s)";
                    // Fills the appended placeholder with the seconds left, e.g. remain 3 gives
                    // the message followed by (3).
                    msg = String.format(msg, remain);
                    state.setMessage(msg);
                    if (statusChangeCallBack != null) {
                        mDevice.setState(state);
                        statusChangeCallBack.onStatusChanged(mDevice);
                    }
                    remain--;
                }
            }
        }

        /**
         * 连接成功后搜寻发现设备特征
         *
         * @param gatt
         */
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt) {
            // The handle and characteristics kept here are used by every later write and
            // notification toggle.
            this.gatt = gatt;
            characteristicTX = getCharacteristic(gatt, UUID_SERVICE, UUID_TX);
            characteristicRX_2 = getCharacteristic(gatt, UUID_SERVICE, UUID_RX_2);
            characteristicRX_4 = getCharacteristic(gatt, UUID_SERVICE, UUID_RX_4);
            // The first RX4 reply after discovery is treated as the device's current status rather
            // than as a command result.
            isReceiverLockStatus = true;
            enableRx4Notify(0);
        }

        @Override
        public void onFailed(ConnectError error) {
            isReceiverLockStatus = true;
            if (statusChangeCallBack != null)
                if (error == ConnectError.WriteTimeout) {
                    statusChangeCallBack.onStatusChanged(mDevice);
                    statusChangeCallBack.onWorkFailed(ConnectError.UpingInterrupt);
                } else
                    statusChangeCallBack.onWorkFailed(error);
        }

        @Override
        public void onCharacteristicChanged(BluetoothGatt mGatt, BluetoothGattCharacteristic characteristic) {
            String uuid = characteristic.getUuid().toString();
            byte[] end = characteristic.getValue();
            switch (uuid) {
                case UUID_RX_2:
                    onPasswordResult(end);
                    break;
                case UUID_RX_4:
                    onOperationResult(end);
                    break;
            }
        }

        private void onPasswordResult(byte[] end) {
            // Only the first reply after each didWork is handled, and an RX4 reply also clears the
            // flag, so later RX2 traffic is ignored.
            if (isReceiverRX2 && end != null && end.length > 0) {
                isReceiverRX2 = false;
                final StringBuilder stringBuilder = new StringBuilder(end.length);
                for (byte byteChar : end)
                    stringBuilder.append(String.format("%02X ", byteChar));
                // The low four bits of the hex value give the outcome, e.g. one byte 0x12 gives 18
                // % 16 = 2, a user password error.
                int passworkResult = Integer.parseInt(stringBuilder.toString().trim(), 16) % 16;
                switch (passworkResult) {
                    case 2:
                        if (statusChangeCallBack != null) {
                            statusChangeCallBack.onWorkFailed(ConnectError.UserPassworError);
                        }
                        // On a password error RX2 is switched off after 300 ms and RX4 300 ms
                        // after that, spacing the two GATT writes.
                        int delay = disableRx2Notify(300);
                        disableRx4Notify(300 + delay);
                        break;
                    case 4:
                        if (statusChangeCallBack != null) {
                            statusChangeCallBack.onWorkFailed(ConnectError.AdminPassworError);
                        }
                        delay = disableRx2Notify(300);
                        disableRx4Notify(300 + delay);
                        break;
                }
                Log.d("BluetoothHelper", "ReceiverRX2 : " + passworkResult);
            }
        }

        private void onOperationResult(byte[] end) {
            if (end != null && end.length > 0) {
                isReceiverRX2 = false;
                Log.d("BluetoothHelper", "onOperationResult");
                final StringBuilder stringBuilder = new StringBuilder(end.length);
                for (byte byteChar : end)
                    stringBuilder.append(String.format("%02X", byteChar));
                String resultStr = stringBuilder.toString().trim();
                //低4位为操作结果，其余为电量
                int result = Integer.parseInt(resultStr, 16) % 16;
                int m = Integer.parseInt(resultStr, 16) / 16;
                if(m > maxPower)
                    maxPower = m;
                if(m > 0 && m <= 11) {
                    // Power comes from the highest level seen on this connection, not the current
                    // one: a max of 11 gives 100, a max of 5 gives 40. Levels outside 1..11 leave
                    // the stored power unchanged.
                    int power = (maxPower - 1) * 10;
                    mDevice.setPower(power);
                }
                //判断是否为当前操作产生结果
                if (result / 5 == mDevice.getTask() && !isFinishOperation && !isReceiverLockStatus) {
                    if(result == 5){
                        mDevice.setStatus(1);
                    } else if(result == 4) {
                        mDevice.setStatus(0);
                    }
                    // Cancelling here stops the countdown before its timeout tick can report a
                    // failure.
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    // This timestamp drives the 4 s spacing checked by connectBle and didWork.
                    mDevice.setLastConnectTime(System.currentTimeMillis());
                    mDevice.setState(ConnectState.Connected);
                    isFinishOperation = true;
                    Log.d("BluetoothHelper", "FinishOperation : " + result);
                    if (statusChangeCallBack != null) {
                        statusChangeCallBack.onWorkFinish(mDevice);
                    }
                    // RX4 is switched off at once and RX2 300 ms after it, or at once if RX4 was
                    // already off.
                    int delay = disableRx4Notify(0);
                    disableRx2Notify(delay + 300);
                }
                //第一次获取锁状态
                else if (isReceiverLockStatus) {
                    //状态获取结果只需要读取一次。
                    isReceiverLockStatus = false;
                    Log.d("BluetoothHelper", "FirstReadStatus : " + result);
                    mDevice.setState(ConnectState.Connected);
                    //如果数据和本地存储不同，通知改变。
                    if(result / 5 != mDevice.getStatus()){
                        Log.d("BluetoothHelper", "someBodyChangeThestate");
                        if(result == 5){
                            mDevice.setStatus(1);
                        } else if(result == 4) {
                            mDevice.setStatus(0);
                        }
                        statusChangeCallBack.onWorkFinish(mDevice);
                    }
                    statusChangeCallBack.onStatusChanged(mDevice);
                    disableRx4Notify(0);
                    disableRx2Notify(300);
                }
            }
        }

        /**
         * Each helper returns the delay actually scheduled, or 0 when the characteristic was
         * already in the requested state, so callers can space their next GATT step after it.
         */
        private int disableRx2Notify(int delay) {
            if (isRx2NotifyEnable) {
                // The flag is cleared before the delayed call runs, so a repeat request in the
                // meantime does not schedule a second disable.
                isRx2NotifyEnable = false;
                if (delay == 0) {
                    Log.d("BluetoothHelper", "关闭characteristicRX_2");
                    disableCharacteristicNotification(gatt, characteristicRX_2, CLIENT_CHARACTERISTIC_CONFIG);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("BluetoothHelper", "关闭characteristicRX_2");
                            disableCharacteristicNotification(gatt, characteristicRX_2, CLIENT_CHARACTERISTIC_CONFIG);
                        }
                    }, delay);
                }
            } else delay = 0;
            return delay;
        }

        private int enableRx2Notify(int delay) {
            if (!isRx2NotifyEnable) {
                if (delay == 0) {
                    Log.d("BluetoothHelper", "开启characteristicRX_2");
                    // The flag is set from the helper's result, so a failed enable leaves it false
                    // and the next call tries again.
                    isRx2NotifyEnable = enableCharacteristicNotification(gatt, characteristicRX_2, CLIENT_CHARACTERISTIC_CONFIG);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("BluetoothHelper", "开启characteristicRX_2");
                            isRx2NotifyEnable = enableCharacteristicNotification(gatt, characteristicRX_2, CLIENT_CHARACTERISTIC_CONFIG);
                        }
                    }, delay);
                }
            } else delay = 0;
            return delay;
        }

        private int disableRx4Notify(int delay) {
            // Same scheduling as the RX2 disable, applied to the result characteristic.
            if (isRx4NotifyEnable) {
                isRx4NotifyEnable = false;
                if (delay == 0) {
                    Log.d("BluetoothHelper", "关闭characteristicRX_4");
                    disableCharacteristicNotification(gatt, characteristicRX_4, CLIENT_CHARACTERISTIC_CONFIG);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("BluetoothHelper", "关闭characteristicRX_4");
                            disableCharacteristicNotification(gatt, characteristicRX_4, CLIENT_CHARACTERISTIC_CONFIG);
                        }
                    }, delay);
                }
            } else delay = 0;
            return delay;
        }

        private int enableRx4Notify(int delay) {
            if (!isRx4NotifyEnable) {
                if (delay == 0) {
                    Log.d("BluetoothHelper", "开启characteristicRX_4");
                    // Immediate enable used after service discovery to receive the device's
                    // current status.
                    isRx4NotifyEnable = enableCharacteristicNotification(gatt, characteristicRX_4, CLIENT_CHARACTERISTIC_CONFIG);
                } else {
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Log.d("BluetoothHelper", "开启characteristicRX_4");
                            // Until this delayed call runs the flag stays false, so a second
                            // enable request in that window schedules another enable.
                            isRx4NotifyEnable = enableCharacteristicNotification(gatt, characteristicRX_4, CLIENT_CHARACTERISTIC_CONFIG);
                        }
                    }, delay);
                }
            } else delay = 0;
            return delay;
        }
    }
}
