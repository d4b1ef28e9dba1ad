/*
 * Base screen for a Bluetooth LE lock device: creating it binds to the BluetoothLe service, and
 * once that service initializes it checks BLE support and calls the subclass's supportBleDevice
 * when BLE is present. connectedBle connects through the service, or, if Bluetooth is off,
 * registers a state-change receiver, shows a wait dialog and turns Bluetooth on. Once the adapter
 * reports enabled, the receiver retries with lockDevice's info. Status, finish and failure
 * callbacks from the service run on the UI thread, where they update the lock icon, texts, wait
 * dialog and button and pass the device to mPresenter. Subclasses must set mPresenter and
 * lockDevice before those callbacks or the receiver run.
 */
package com.evrivex.upark.ui.common;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.litesuits.bluetooth.conn.ConnectError;
import com.litesuits.bluetooth.conn.ConnectState;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.listeners.ActionClickListener;
import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.LockDetailEntity;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.presenter.Lock.DevicePresenter;
import com.evrivex.upark.service.BluetoothLe;
import com.evrivex.upark.ui.device.impl.OnStatusChangeCallBack;

public abstract class DeviceBaseActivity extends ToolBarActivity implements
        OnStatusChangeCallBack {
    @Bind(R.id.loading_img) public  ImageView deviceStatisImg;
    @Bind(R.id.device_down) public Button deviceDown;
    @Bind(R.id.device_work_status) public TextView deviceWorkStatus;
    @Bind(R.id.device_name) public TextView diviceName;
    @Bind(R.id.device_power_remain) public TextView devicePowerRemain;
    @Bind(R.id.device_address) public TextView deviceAddress;
    @Bind(R.id.device_no_support) TextView deviceNoSupport;
    @Bind(R.id.onkey_layout) public LinearLayout onkeyLayout;
    @Bind(R.id.connecting) public LinearLayout connecting;
    /**
     * Dereferenced without a null check by the status and finish callbacks, so it must be set
     * before any connection starts.
     */
    public DevicePresenter mPresenter;
    /**
     * The receiver reconnects with this lock's info, and onWorkFinish writes the new device info
     * into it.
     */
    public UserLockEntity lockDevice;
    /**
     * Keeps mBleReceiver registered at most once; onPause or the receiver itself clears it when
     * unregistering.
     */
    private boolean isBleReciverRegistered;
    /**
     * Null until onServiceConnected and again after disconnection or destroy; connectedBle and
     * tryCheckBleSupport use it without a null check.
     */
    public BluetoothLe mBluetoothLe;
    private BluetoothStatusChangeReceiver mBleReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binding is asynchronous, so mBluetoothLe is still null when onCreate returns.
        bindServiceConnection();
    }

    private void bindServiceConnection() {
        Intent gattServiceIntent = new Intent(this, BluetoothLe.class);
        // BIND_AUTO_CREATE creates the service if it is not running; the returned flag is only
        // printed.
        boolean bll = bindService(gattServiceIntent, mServiceConnection, BIND_AUTO_CREATE);
        if (bll) {
            System.out.println("bind Success");
        } else {
            System.out.println("bind Failed");
        }
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The binder is cast to the service's LocalBinder, which works only when the service
            // runs in this process.
            mBluetoothLe = ((BluetoothLe.LocalBinder) service).getService();
            // When initialize fails, neither supportBleDevice nor the unsupported notice is shown.
            if (mBluetoothLe.initialize()) {
                tryCheckBleSupport();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // Called when the service connection is lost, not when unbindService runs in
            // onDestroy.
            mBluetoothLe = null;
        }
    };

    public void connectedBle(LockDetailEntity detailEntity) {
        // With Bluetooth on, the service reports back through this activity's
        // OnStatusChangeCallBack methods.
        if (mBluetoothLe.isEnable()) {
            mBluetoothLe.connectBle(detailEntity, this);
        } else {
            // If a receiver is already waiting, the call does nothing, and the later reconnect
            // uses lockDevice's info rather than detailEntity.
            if (!isBleReciverRegistered) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
                mBleReceiver = new BluetoothStatusChangeReceiver();
                // The receiver is registered before enableBluetooth so the state-change broadcast
                // that follows is caught.
                registerReceiver(mBleReceiver, intentFilter);
                isBleReciverRegistered = true;
                showWaitDialog("正在开启蓝牙");
                mBluetoothLe.enableBluetooth();
            }
        }
    }

    public void tryCheckBleSupport() {
        try {
            int check = mBluetoothLe.checkBleEnvironment(getApplicationContext());
            switch (check) {
                // Supported-but-disabled also goes to supportBleDevice; Bluetooth is turned on
                // later, in connectedBle.
                case BluetoothLe.CHECK_SUPPORT_AND_ENABLE:
                case BluetoothLe.CHECK_SUPPORT_AND_DISENABLE:
                    supportBleDevice();
                    break;
                case BluetoothLe.CHECK_NO_SUPPORT_BLE:
                    showToast("不支持BLE功能");
                    deviceNoSupport.setVisibility(View.VISIBLE);
                    break;
                case BluetoothLe.CHECK_LESSTHAN_MIN_SDK:
                    showToast("您的安卓版本低于4.3)");
                    deviceNoSupport.setVisibility(View.VISIBLE);
                    break;
                default:
                    break;
            }
        } catch (NoClassDefFoundError e) {
            deviceNoSupport.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onStatusChanged(final LockDetailEntity device) {
        // Views and the presenter are touched only inside runOnUiThread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLockImgStatus(device);
                setTextAndWaitDialog(device);
                mPresenter.didSaveOrUpdataLocks(device);
            }
        });
    }

    private void setLockImgStatus(LockDetailEntity device) {
        int resId;
        // A down status selects the down icons and any other status selects the up icons. Every
        // state listed below gives the blue icon, and any other state gives the red one.
        if (device.getStatus() == LockDetailEntity.STATUS_DOWN) {
            switch (device.getState()) {
                case DisConnected:
                case Scanning:
                case Initialed:
                case Waiting:
                case ReConnecting:
                    resId = R.mipmap.ic_lock_blue_down;
                    break;
                case Connected:
                case ServiceDiscovering:
                case ServiceDiscovered:
                case Connecting:
                    resId = R.mipmap.ic_lock_blue_down;
                    break;
                default:
                    resId = R.mipmap.ic_lock_red_down;
                    break;
            }
        } else {
            switch (device.getState()) {
                case DisConnected:
                case Scanning:
                case Initialed:
                case Waiting:
                case ReConnecting:
                    resId = R.mipmap.ic_lock_blue_up;
                    break;
                case Connected:
                case ServiceDiscovering:
                case ServiceDiscovered:
                case Connecting:
                    resId = R.mipmap.ic_lock_blue_up;
                    break;
                default:
                    resId = R.mipmap.ic_lock_red_up;
                    break;
            }
        }
        // Sets the view's background, not its image source.
        deviceStatisImg.setBackgroundResource(resId);
    }

    private void setTextAndWaitDialog(LockDetailEntity device) {
        ConnectState state = device.getState();
        // The status text always shows the state's message. For example, Connected with power 80
        // also sets the power text to 剩余电量80%.
        deviceWorkStatus.setText(state.getMessage());
        switch (device.getState()) {
            case Connected:
                String text = "剩余电量" + device.getPower() + "%";
                devicePowerRemain.setText(text);
                break;
            // These states show a wait dialog with the state message, and it stays up until
            // onWorkFinish or onWorkFailed dismisses it.
            case Waiting:
            case ReConnecting:
            case Uping:
            case Downing:
                showWaitDialog(state.getMessage(), false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onWorkFinish(final LockDetailEntity device) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLockImgStatus(device);
                String text = "剩余电量" + device.getPower() + "%";
                devicePowerRemain.setText(text);
                // The device is saved first, then the dialog is closed. lockDevice takes the new
                // info before the presenter updates the item, so a later Bluetooth-enable
                // reconnect uses the fresh data.
                mPresenter.didSaveOrUpdataLocks(device);
                dismissWaitDialog();
                lockDevice.setLockInfo(device);
                mPresenter.didUpdateLockItem(device);
                mPresenter.didUpdataLockStatus();
                deviceWorkStatus.setText("正在同步信息");
                // The button label is reset to 降 and the button is re-enabled for the next
                // command.
                deviceDown.setText("降");
                enableBtn();
            }
        });
    }

    public void disableBtn() {
        // Paired with enableBtn, which both onWorkFinish and onWorkFailed call.
        deviceDown.setEnabled(false);
    }

    public void enableBtn() {
        deviceDown.setEnabled(true);
    }

    @Override
    public void onWorkFailed(final ConnectError error) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Every failure dismisses the wait dialog and re-enables the button before the
                // error-specific handling below.
                dismissWaitDialog();
                enableBtn();
                final String msg = error.getMessage();
                switch (error) {
                    case ScanTimeout:
                        // On a scan timeout the snackbar's action opens the same five-entry retry
                        // dialog that the interrupt and write-timeout cases show directly.
                        SnackbarManager.show(
                                Snackbar.with(getApplicationContext()) // context
                                        .text("没有搜索到地锁设备") // text to display
                                        .actionLabel("查看")
                                        .actionListener(new ActionClickListener() {
                                            @Override
                                            public void onActionClicked(Snackbar snackbar) {
                                                // msg is captured as a final local so the click
                                                // listener can use it after run returns.
                                                showAlertDialog(new String[]{"", msg, "", "", "重试"});
                                            }
                                        })
                                        .margin(15, 15)
                                        .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                                        .color(ContextCompat.getColor(getApplicationContext(), R.color.snack_back_color))
                                        .position(Snackbar.SnackbarPosition.BOTTOM), DeviceBaseActivity.this); // activity where it is displayed
                        deviceWorkStatus.setText("没有搜索到地锁设备!");
                        break;
                    case UpingInterrupt:
                        showAlertDialog(new String[]{"", msg, "", "", "重试"});
                        deviceWorkStatus.setText("地锁上升失败!");
                        break;
                    case WriteTimeout:
                        showAlertDialog(new String[]{"", msg, "", "", "重试"});
                        deviceWorkStatus.setText("写入超时");
                        break;
                    case UserPassworError:
                    case AdminPassworError:
                        // Password errors get a three-entry dialog without the 重试 entry and leave
                        // the status text unchanged.
                        showAlertDialog(new String[]{"", msg + ",请联系管理人员!", ""});
                        break;
                    case Invalidmac:
                        showToast(msg);
                        enableBtn();
                        break;
                    // Any other error gets only the dialog dismissal and button re-enable done
                    // above.
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Called for both the supported-and-enabled and supported-but-disabled results of
     * tryCheckBleSupport.
     */
    public abstract void supportBleDevice();

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering here keeps the receiver from outliving the visible screen, and resetting
        // the flag lets connectedBle register again after resume.
        if (isBleReciverRegistered) {
            unregisterReceiver(mBleReceiver);
            isBleReciverRegistered = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Connections are closed while the reference is still valid; after it is cleared, the
        // receiver's null check skips any reconnect.
        if (mBluetoothLe != null) {
            mBluetoothLe.closeAllConnects();
        }
        // Runs even if bindService reported failure.
        unbindService(mServiceConnection);
        mBluetoothLe = null;
    }

    private class BluetoothStatusChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // ACTION_STATE_CHANGED arrives for each adapter transition. Until the service reports
            // enabled, broadcasts are ignored and the receiver stays registered; after that it
            // reconnects once and unregisters itself.
            if (mBluetoothLe != null && mBluetoothLe.isEnable()) {
                dismissWaitDialog();
                connectedBle(lockDevice.getLockInfo());
                unregisterReceiver(this);
                isBleReciverRegistered = false;
            }
        }
    }
}
