/*
 * Drives a BLE parking lock from a bound Android service: a client binds, gets the instance
 * through LocalBinder, sets an OnLockControllerResult listener and calls connectToDevice, which
 * waits out a spacing delay and then scans for the given address with the scan API that fits the
 * platform level. A found device is connected with a MyControlDeviceCallback built around this
 * service, and the MyLiteBlueGattImpl methods here handle connection, discovery, disconnect and
 * notification events. Service discovery keeps the write characteristic and turns on notifications
 * from the read one. executeOrder writes a command prefixed with the password, and each
 * notification is decoded into a lock status; when it matches the pending up or down order, the
 * listener gets onWorkFinish and the link is closed. The shared workingCount timer reports
 * countdown progress and turns a stalled scan or order into an error.
 */
package com.evrivex.upark.service;

import android.annotation.TargetApi;
import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanFilter;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.os.ParcelUuid;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.ui.device.fragment.MyLiteBlueGattImpl;
import com.evrivex.upark.ui.device.fragment.OnLockControllerResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * 控制设备的service
 */
@TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
public class MyDeviceControlService extends Service implements MyLiteBlueGattImpl {

    private static final int SCAN_TIMEOUT = 10000;
    private static final int WORK_TIMEOUT = 6000;
    /**
     * Order codes for executeOrder; an order finishes only when getLockStatus decodes the same
     * value from a notification.
     */
    public static final int STATUS_DOWN = 0;
    public static final int STATUS_UP = 1;
    public static final int STATUS_READ = 2;
    private static final UUID UUID_SERVICE = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb");
    private static final UUID UUID_TX = UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb");
    private static final UUID UUID_RX_4 = UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb");
    private static final UUID CLIENT_CHARACTERISTIC_CONFIG =
            UUID.fromString("00002902-0000-1000-8000-00805f9b34fb");
    private Binder mBinder = new LocalBinder();
    private BluetoothAdapter mBluetoothAdapter;
    /**
     * Set only in onServicesDiscovered and cleared in close, so writes are possible only after
     * discovery has run.
     */
    private BluetoothGatt bluetoothGatt;
    private BluetoothGattCharacteristic txCharacteristic;
    private BluetoothLeScanner scanner;
    private boolean isConnected;
    private OnLockControllerResult controllerResult;
    private Handler mHandler = new Handler();
    /**
     * Holds the current scan or order timer; a new one replaces the reference without cancelling
     * the old one.
     */
    private TaskCount workingCount;
    /**
     * Order awaiting confirmation; -1 means none, and getLockStatus never returns -1, so no
     * notification can match it.
     */
    private int orderStatus = -1;
    private HighScanCallback highScanCallback;
    private Api18ScanCallback callback;
    private MyControlDeviceCallback controlDeviceCallback;
    /**
     * Set only for up and down orders, so a read order's replies always go to onReceiveStatus
     * instead of finishing the work.
     */
    private boolean isSendOrder;
    /**
     * lastWorkTime and lastConnectTime feed the spacing delay in connectToDevice; both start at 0,
     * so the first call waits no spacing time.
     */
    private long lastWorkTime;
    private long lastConnectTime;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {

        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {

        // Unbinding turns the whole Bluetooth adapter off, not just this service's link.
        mBluetoothAdapter.disable();
        return super.onUnbind(intent);
    }

    @Override
    public void onCreate() {

        super.onCreate();
        BluetoothManager bluetoothManager = (BluetoothManager)
                getSystemService(Context.BLUETOOTH_SERVICE);
        mBluetoothAdapter = bluetoothManager.getAdapter();
        controlDeviceCallback = new MyControlDeviceCallback(this);
    }

    public void setControllerResult(OnLockControllerResult controllerResult) {

        this.controllerResult = controllerResult;
    }

    /**
     * 扫描并连接指定蓝牙设备
     *
     * @param mac
     */
    private void scanAndConnect(String mac, String deviceName) {

        // An open link is closed and reported as ERROR_RECONNECT instead of scanning again, so the
        // caller must call connectToDevice again.
        if (isConnection()) {
            close();
            sendError(DeviceError.ERROR_RECONNECT);
            return;
        }
        if (mBluetoothAdapter == null) {
            sendError(DeviceError.ERROR_FEATURE_UNSUPPORTED);
            return;
        }
        // Checks run from newest to oldest API so that each level takes the first branch it
        // supports; below API 18 nothing happens and no error is sent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//扫描api 不一样
            up23Api(mac, deviceName);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {//扫描api 不一样
            up21Api(mac, deviceName);
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            up18Api(mac);
            return;
        }
    }

    /**
     * 断开已连接的设备
     */
    public void close() {

        // Does nothing unless isConnected is set, so a gatt kept while isConnected is false is not
        // closed here.
        if (!isConnection())
            return;
        if (bluetoothGatt != null) {
            bluetoothGatt.close();
            isConnected = false;
            // The listener is told directly on the calling thread, unlike sendSetup and sendError,
            // which post to the handler.
            if (controllerResult != null)
                controllerResult.onDisConnection();
            bluetoothGatt = null;
            txCharacteristic = null;
        }
    }

    /**
     * 连接设备
     *
     * @param mac
     */
    public void connectToDevice(final String mac, final String deviceName) {

        long curr = System.currentTimeMillis();
        long releaseTime = 5000;
        //分别计算距离上次work阶段和距离上次连接阶段各多少毫秒
        long workRemain = curr - lastWorkTime;
        long connectRamin = curr - lastConnectTime;
        //最大值超过间隔默认值按0处理
        workRemain = workRemain > releaseTime ? 0 : releaseTime - workRemain;
        connectRamin = connectRamin > releaseTime ? 0 : releaseTime - connectRamin;
        //取得最大值
        long postTime = workRemain > connectRamin ? workRemain : connectRamin;
        //防止过长时间用户等待，在一次计算不会抛出间隔时间超过5秒
        postTime = postTime > releaseTime ? releaseTime : postTime;
        // Short waits of 500 ms or less skip the WORKING_INITIAL notice.
        if (postTime > 500)
            sendSetup(DeviceWork.WORKING_INITIAL);
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {

                scanAndConnect(mac, deviceName);
            }
        }, postTime);
    }

    @TargetApi(Build.VERSION_CODES.M)
    private void up23Api(String mac, String deviceName) {

        scanner = mBluetoothAdapter.getBluetoothLeScanner();
        highScanCallback = new HighScanCallback();
        List<ScanFilter> filters = getFilter(mac, deviceName);
        // A refused address has been reported; scanning without a filter would find any device.
        if (filters.isEmpty()) return;
        scanner.startScan(filters, getScanSettingApi23(), highScanCallback);
        // The scan timer is cancelled in onConnectSuccess; otherwise after SCAN_TIMEOUT it reports
        // ERROR_TIMEOUT and stops the scan.
        workingCount = new TaskCount(SCAN_TIMEOUT, 1000, TaskCount.TASK_SCAN);
        workingCount.start();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void up21Api(String mac, String deviceName) {

        scanner = mBluetoothAdapter.getBluetoothLeScanner();
        highScanCallback = new HighScanCallback();
        List<ScanFilter> filters = getFilter(mac, deviceName);
        // A refused address has been reported; scanning without a filter would find any device.
        if (filters.isEmpty()) return;
        scanner.startScan(filters, getScanSettingApi21(), highScanCallback);
        workingCount = new TaskCount(SCAN_TIMEOUT, 1000, TaskCount.TASK_SCAN);
        workingCount.start();
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void up18Api(String mac) {
        //进行校验
        if (!mac.matches(StringUtill.MAC)) {
            sendError(DeviceError.ERROR_INVALID_MAC);
        } else {
            callback = new Api18ScanCallback(mac);
            mBluetoothAdapter.startLeScan(callback);
            workingCount = new TaskCount(SCAN_TIMEOUT, 1000, TaskCount.TASK_SCAN);
            workingCount.start();
        }
    }

    /**
     * 获取扫描配置
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.M)
    private ScanSettings getScanSettingApi23() {

        ScanSettings.Builder builder
                = new ScanSettings.Builder();
        // Reports only the first result that matches the filter, with aggressive matching and a
        // single match.
        builder.setCallbackType(ScanSettings.CALLBACK_TYPE_FIRST_MATCH);
        builder.setMatchMode(ScanSettings.MATCH_MODE_AGGRESSIVE);
        builder.setScanMode(ScanSettings.SCAN_MODE_BALANCED);
        builder.setNumOfMatches(1);
        return builder.build();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private ScanSettings getScanSettingApi21() {

        ScanSettings.Builder builder
                = new ScanSettings.Builder();
        // The API 21 path only picks low latency; the callback and match settings stay at their
        // defaults.
        builder.setScanMode(ScanSettings.SCAN_MODE_LOW_LATENCY);
        return builder.build();
    }

    /**
     * 搜索过滤项
     *
     * @return
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private List<ScanFilter> getFilter(String mac, String deviceName) {

        // One filter needs address, service UUID and name to all match; an address the builder
        // rejects leaves the list empty.
        ScanFilter.Builder builder = new
                ScanFilter.Builder();
        List<ScanFilter> filters = new ArrayList<>();
        try {
            builder.setDeviceAddress(mac);
            builder.setServiceUuid(ParcelUuid.fromString(UUID_SERVICE.toString()));
            builder.setDeviceName(deviceName);
            filters.add(builder.build());
        } catch (IllegalArgumentException e) {
            sendError(DeviceError.ERROR_INVALID_MAC);
        }
        return filters;
    }

    /**
     * 向设备传达指令信息
     *
     * @param order
     */
    private void writeControllerOrder(int order, @Nullable String password) {

        if (!isConnection()) {
            if (controllerResult != null)
                controllerResult.onWorkFailed(DeviceError.ERROR_NO_CONNECT);
            return;
        }
        // The command is built first because getCmdByOrder also starts the order timer and posts
        // the work step.
        byte[] cmd = getCmdByOrder(order, password);
        // Before service discovery both are null, so the command is not written, yet the order
        // timer already runs and ends in ERROR_UP or ERROR_DOWN.
        if (txCharacteristic != null && bluetoothGatt != null) {
            txCharacteristic.setValue(cmd);
            bluetoothGatt.writeCharacteristic(txCharacteristic);
        }
    }

    /**
     * 锁个控制
     *
     * @param status   up 1 downn 0 read 2
     * @param password
     */
    public void executeOrder(int status, String password) {

        // Stored before the write so onReceiverStatus can match the reply to this order.
        this.orderStatus = status;
        writeControllerOrder(status, password);
    }

    private byte[] getCmdByOrder(int status, String password) {

        // A null password becomes an empty prefix, so the command is just the action text.
        password = password == null ? "" : password;
        if (status == STATUS_UP) {
            isSendOrder = true;
            sendSetup(DeviceWork.WORKING_UP);
            workingCount = new TaskCount(WORK_TIMEOUT, 1000, TaskCount.TASK_UP);
            workingCount.start();
            return (password + ControllerAction.MOTOR_UP).getBytes();
        } else if (status == STATUS_DOWN) {
            isSendOrder = true;
            sendSetup(DeviceWork.WORKING_DOWN);
            workingCount = new TaskCount(WORK_TIMEOUT, 1000, TaskCount.TASK_DOWN);
            workingCount.start();
            return (password + ControllerAction.MOTOR_DOWN).getBytes();
        } else if (status == STATUS_READ) {
            // Read sends a fixed command without the password, starts no timer and leaves
            // isSendOrder unchanged.
            return "UA0100000".getBytes();
        }
        // Any other code posts ERROR_ORDER and yields no command.
        sendError(DeviceError.ERROR_ORDER);
        return null;
    }

    /**
     * 显示工作状态
     *
     * @param work
     */
    private void sendSetup(final DeviceWork work) {

        // Posting to mHandler hands the listener calls to the handler's thread, so GATT and timer
        // callbacks never call the listener straight from their own threads.
        if (controllerResult != null)
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    controllerResult.onWorkSetup(work);
                }
            });
    }

    /**
     * 发送消息
     *
     * @param error
     */
    private void sendError(final DeviceError error) {
        if (controllerResult != null)
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    controllerResult.onWorkFailed(error);
                }
            });
    }

    /**
     * 打开设备的特征监听
     *
     * @param gatt
     */
    private void enableNotification(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(UUID_SERVICE);
        // A missing service or characteristic throws NullPointerException here, which
        // onServicesDiscovered catches.
        BluetoothGattCharacteristic notify = service.getCharacteristic(UUID_RX_4);
        //设置通知
        gatt.setCharacteristicNotification(notify, true);
        //设置该特征的清单项
        BluetoothGattDescriptor descript = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // The client config descriptor must also be written, because setCharacteristicNotification
        // only turns on delivery on this side.
        descript.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descript);
    }

    /**
     * 关闭特征监听，用于关闭通知
     *
     * @param gatt
     */
    private void disableNotification(BluetoothGatt gatt) {
        BluetoothGattService service = gatt.getService(UUID_SERVICE);
        BluetoothGattCharacteristic notify = service.getCharacteristic(UUID_RX_4);
        //设置通知
        gatt.setCharacteristicNotification(notify, false);
        //设置该特征的清单项
        BluetoothGattDescriptor descript = notify.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG);
        // Writes the disable value to the same descriptor so the device stops notifying before the
        // link is closed.
        descript.setValue(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE);
        gatt.writeDescriptor(descript);
    }

    public boolean isConnection() {

        return isConnected;
    }

    public boolean isBluetoothEnable() {

        return mBluetoothAdapter.isEnabled();
    }

    @Override
    public void onConnectSuccess(BluetoothGatt gatt, int status) {
        //连接成功
        isConnected = true;
        // Cancels the scan timer so a connection made in time does not later report ERROR_TIMEOUT.
        if (workingCount != null)
            workingCount.cancel();
        // Marks the start of the spacing window that connectToDevice waits out before the next
        // connect.
        lastConnectTime = System.currentTimeMillis();
        if (controllerResult != null)
            controllerResult.onConnected();
    }

    @Override
    public void onServicesDiscovered(BluetoothGatt gatt, int status) {
        // Saved before the lookups so close can release this gatt if they fail.
        bluetoothGatt = gatt;//保存数据
        try {
            BluetoothGattService service = gatt.getService(UUID_SERVICE);
            txCharacteristic = service.getCharacteristic(UUID_TX);
            enableNotification(gatt);
        } catch (NullPointerException e) {
            e.printStackTrace();
            sendError(DeviceError.ERROR_DISCOVER);
            // Works only if isConnected was already set by onConnectSuccess; close does nothing
            // otherwise.
            close();
        }
    }

    @Override
    public void onDisconnect() {

        isConnected = false;
        if (controllerResult != null)
            controllerResult.onDisConnection();
    }

    @Override
    public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic
            characteristic) {

        int c = getLockStatus(characteristic.getValue());
        onReceiverStatus(gatt, c);
    }

    /**
     * 处理设备反馈的锁状态
     *
     * @param gatt   快速关闭gatt释放资源
     * @param status 状态
     */
    private void onReceiverStatus(BluetoothGatt gatt, int status) {
        if (status == orderStatus && isSendOrder) {
            isSendOrder = false;
            if (workingCount != null)
                workingCount.cancel();
            // Notifications are turned off while the gatt is still open, before close releases it.
            disableNotification(gatt);
            workingCount = null;
            // Starts the spacing window so the next connectToDevice waits up to 5000 ms after this
            // work.
            lastWorkTime = System.currentTimeMillis();
            orderStatus = -1;
            if (controllerResult != null)
                controllerResult.onWorkFinish(status);
            close();
        } else if (controllerResult != null)
            controllerResult.onReceiveStatus(status);
    }

    /**
     * Joins the bytes as hex, parses them as one number and keeps the last hex digit divided by 5,
     * so digits 0-4 give 0, 5-9 give 1, A-E give 2 and F gives 3; for example the byte 0x35 gives
     * 53, then 5, then 1, which is STATUS_UP.
     */
    public int getLockStatus(byte[] end) {
        StringBuilder defString = new StringBuilder(end.length);
        for (byte ab : end) {
            defString.append(String.format("%02X", ab));
        }
        String defStr = String.valueOf(defString);
        defStr = defStr.trim();
        int def = Integer.parseInt(defStr, 16);
        def %= 16;
        return def / 5;
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private class HighScanCallback extends ScanCallback {
        /**
         * Only the first result leads to a connect; any later results before the scan stops are
         * ignored.
         */
        private boolean isFound;

        @Override
        public void onScanResult(int callbackType, ScanResult result) {

            super.onScanResult(callbackType, result);
            if (!isFound) {
                isFound = true;
                foundDevice(result.getDevice());
            }
        }

        private void foundDevice(final BluetoothDevice device) {

            // Connect and stop are posted to mHandler, so the scan may report more results before
            // stopScan runs, and isFound blocks them.
            mHandler.post(new Runnable() {
                @Override
                public void run() {

                    device.connectGatt(getApplicationContext(),
                            false, controlDeviceCallback);
                    stopScan();
                }
            });
        }

        @Override
        public void onBatchScanResults(List<ScanResult> results) {

            super.onBatchScanResults(results);
        }

        @Override
        public void onScanFailed(int errorCode) {

            super.onScanFailed(errorCode);
            // Only the unsupported-feature code gets its own error; every other failure code is
            // reported as ERROR_OTHER.
            switch (errorCode) {
                case SCAN_FAILED_FEATURE_UNSUPPORTED:
                    sendError(DeviceError.ERROR_FEATURE_UNSUPPORTED);
                    break;
                default:
                    sendError(DeviceError.ERROR_OTHER);
                    break;
            }
        }

        public void stopScan() {
            if (scanner != null)
                scanner.stopScan(highScanCallback);
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private class Api18ScanCallback implements BluetoothAdapter.LeScanCallback {
        private String mac;
        private boolean isFind;

        public Api18ScanCallback(String mac) {

            this.mac = mac;
        }

        @Override
        public void onLeScan(final BluetoothDevice device, final int rssi, final byte[]
                scanRecord) {
            if (isFind) {
                return;
            }
            // BluetoothDevice addresses come in upper case, so the wanted address is upper-cased
            // before comparing.
            if (TextUtils.equals(device.getAddress(), mac.toUpperCase())) {
                isFind = true;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {

                        device.connectGatt(getApplicationContext(),
                                false, controlDeviceCallback);
                        mBluetoothAdapter.stopLeScan(callback);
                    }
                });
            }
        }
    }

    /**
     * Gives the scan or order a fixed deadline, posting a countdown step each second and an error
     * when it runs out.
     */
    private class TaskCount extends CountDownTimer {
        public static final int TASK_DOWN = 3;
        public static final int TASK_UP = 2;
        public static final int TASK_SCAN = 4;
        private int task;

        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link
         *                          #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         * @param task              up 2  down 3 scan 4
         */
        public TaskCount(long millisInFuture, long countDownInterval, int task) {

            super(millisInFuture, countDownInterval);
            this.task = task;
        }

        @Override
        public void onTick(long millisUntilFinished) {

            // Whole seconds left, rounded down; for example 5400 ms shows as 5.
            long second = millisUntilFinished / 1000;
            switch (task) {
                case TASK_DOWN:
                    // The message is set on the shared enum constant, so it keeps the last text
                    // until set again.
                    DeviceWork downWork = DeviceWork.WORKING_DOWN;
                    downWork.setMessage(String.format("解锁中(%s)", second));
                    sendSetup(downWork);
                    break;
                case TASK_UP:
                    DeviceWork upWork = DeviceWork.WORKING_UP;
                    upWork.setMessage(String.format("上锁中(%s)", second));
                    sendSetup(upWork);
                    break;
                case TASK_SCAN:
                    DeviceWork connectWork = DeviceWork.WORKING_CONNECTING;
                    connectWork.setMessage(String.format("连接设备中(%s)", second));
                    sendSetup(connectWork);
                    break;
            }
        }

        @Override
        public void onFinish() {

            switch (task) {
                case TASK_DOWN:
                    sendError(DeviceError.ERROR_DOWN);
                    break;
                case TASK_UP:
                    sendError(DeviceError.ERROR_UP);
                    break;
                case TASK_SCAN:
                    sendError(DeviceError.ERROR_TIMEOUT);
                    // Stops the scan that scanAndConnect started; the Lollipop check matches the
                    // branches there, so highScanCallback was set for both newer paths.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                        highScanCallback.stopScan();
                    else {
                        mBluetoothAdapter.stopLeScan(callback);
                    }
                    break;
            }
        }
    }

    /**
     * Hands in-process clients the service instance itself, so they call its public methods
     * directly.
     */
    public class LocalBinder extends Binder {

        public MyDeviceControlService getService() {

            return MyDeviceControlService.this;
        }
    }
}
