/*
 * Base for a lock-control fragment that reaches a parking lock over Bluetooth and mirrors its
 * state in the views. onCreate reads the order from the arguments and makes a presenter. init
 * binds the BluetoothLe service when the environment check passes. Once that service is connected
 * and initialized, tryCheckBleSupport calls the subclass's supportBleDevice or shows the
 * unsupported panel. connectedBle connects directly, or first turns Bluetooth on and reconnects
 * when it reports enabled. Status and work callbacks redraw the image and texts on the UI thread,
 * store the lock on orderApplyInfo and hand it to the presenter.
 */
package com.evrivex.upark.ui.device.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.litesuits.bluetooth.conn.ConnectError;
import com.litesuits.bluetooth.conn.ConnectState;
import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.LockDetailEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.presenter.Lock.DevicePresenter;
import com.evrivex.upark.service.BluetoothLe;
import com.evrivex.upark.ui.common.fragment.BaseFragment;
import com.evrivex.upark.ui.device.impl.OnStatusChangeCallBack;
import com.evrivex.upark.view.IDeviceView;

public abstract class LockBaseFragment extends BaseFragment implements OnStatusChangeCallBack, IDeviceView {
    /**
     * Argument key under which getInstance stores the order as a Parcelable and onCreate reads it
     * back.
     */
    protected static final String EXTRA_USERLOCK = "EXTRA_USERLOCK";
    /**
     * Its lock info is replaced on every status change and every finished task.
     */
    public OrderApplyInfo orderApplyInfo;
    @Bind(R.id.loading_img)
    public ImageView deviceStatisImg;
    @Bind(R.id.device_up)
    public Button deviceUp;
    @Bind(R.id.device_down)
    public Button deviceDown;
    @Bind(R.id.device_work_status)
    public TextView deviceWorkStatus;
    @Bind(R.id.device_name)
    public TextView diviceName;
    @Bind(R.id.device_power_remain)
    public TextView devicePowerRemain;
    @Bind(R.id.device_address)
    public TextView deviceAddress;
    @Bind(R.id.device_no_support)
    RelativeLayout deviceNoSupport;
    @Bind(R.id.device_content_layout)
    LinearLayout deviceContentLayout;
    @Bind(R.id.onkey_layout)
    public LinearLayout onkeyLayout;
    @Bind(R.id.connecting)
    public LinearLayout connecting;
    @Bind(R.id.lock_tip)
    TextView lockTip;
    public BluetoothLe mBluetoothLe;
    /**
     * Lets connectedBle register mBleReceiver only once, and lets onPause or the receiver itself
     * unregister it only once.
     */
    private boolean isBleReciverRegistered;
    private BluetoothStatusChangeReceiver mBleReceiver;
    /**
     * onWorkFailed and onConnected skip their view updates while this is false.
     */
    public boolean isCreateView;
    public DevicePresenter mPresenter;
    /**
     * When set, a lock reported down in onStatusChanged gets its click-down flag set to 1.
     */
    public boolean isClickDown;
    /**
     * Result of bindService, so onDestroyView unbinds only a service that was actually bound.
     */
    private boolean isServiceBound;

    /**
     * Builds a LockFragment whose arguments hold the given order under EXTRA_USERLOCK.
     */
    public static LockFragment getInstance(OrderApplyInfo userLockEntity){
        Bundle bundle  = new Bundle();
        bundle.putParcelable(EXTRA_USERLOCK,userLockEntity);
        LockFragment lockFragment = new LockFragment();
        lockFragment.setArguments(bundle);
        return lockFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments to have been set, as getInstance does.
        orderApplyInfo = getArguments().getParcelable(EXTRA_USERLOCK);
        mPresenter = new DevicePresenter(getActivity(), LockBaseFragment.this);
        initPresenter(mPresenter);
    }

    @Override
    protected void init() {
        super.init();
        // The service is bound only when the shared environment check passes. Otherwise the
        // unsupported panel shows at once.
        if (StringUtill.checkBleEnvironment(getActivity()))
            bindServiceConnection();
        else
            showNoSupport();
    }

    @Override
    public void onStatusChanged(final LockDetailEntity device) {
        // All view and model work is posted to the UI thread. The image and texts are drawn first;
        // then the lock replaces the order's lock info, and the order goes to the presenter to be
        // saved.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLockImgStatus(device);
                setTextAndWaitDialog(device);
                orderApplyInfo.setLockInfo(device);
                if (isClickDown && device.getStatus() == LockDetailEntity.STATUS_DOWN){
                    device.setIsClickDown(1);
                }
                mPresenter.didSaveOrderApplyLock(orderApplyInfo);
            }
        });

    }

    public void lockIsDown(){
        lockTip.setText("地锁已经解锁，请停入车位!");
    }

    public void lockIsUp(){
        lockTip.setText("请连接地锁,然后解锁方可停入!");
    }

    /**
     * The lock position picks the tip text and the up or down image set. The connection state
     * picks the colour: blue for every listed state, red for any other. Example: status down with
     * state DisConnected gives the blue down image, while status up with state Uping gives the red
     * up image.
     */
    private void setLockImgStatus(LockDetailEntity device) {
        int id;
        if (device.getStatus() == LockDetailEntity.STATUS_DOWN) {
            lockIsDown();
            switch (device.getState()) {
                case Connected:
                case ServiceDiscovering:
                case ServiceDiscovered:
                case Connecting:
                    id = R.mipmap.ic_lock_blue_down;
                    break;
                case Scanning:
                case Initialed:
                case ReConnecting:
                case DisConnected:
                case Waiting:
                    id = R.mipmap.ic_lock_blue_down;
                    break;
                default:
                    id = R.mipmap.ic_lock_red_down;
                    break;
            }

        } else {
            lockIsUp();
            switch (device.getState()) {
                case Connected:
                case ServiceDiscovering:
                case Connecting:
                case ServiceDiscovered:
                    id = R.mipmap.ic_lock_blue_up;
                    break;
                case Scanning:
                case Initialed:
                case ReConnecting:
                case DisConnected:
                case Waiting:
                    id = R.mipmap.ic_lock_blue_up;
                    break;
                default:
                    id = R.mipmap.ic_lock_red_up;

            }

        }
        deviceStatisImg.setBackgroundResource(id);
    }

    /**
     * Uping, Downing, Waiting and ReConnecting open the wait dialog. onWorkFinish, onWorkFailed
     * and the Bluetooth receiver dismiss it. Connected also refreshes the power text.
     */
    private void setTextAndWaitDialog(LockDetailEntity device) {
        ConnectState connectState = device.getState();
        deviceWorkStatus.setText(connectState.getMessage());
        // States not listed here change only the status text. Example for Connected: power 80
        // gives "剩余电量80%".
        switch (device.getState()) {
            case Uping:
            case Downing:
            case Waiting:
            case ReConnecting:
                showWaitDialog(connectState.getMessage(), false);
                break;
            case Connected:
                String power = "剩余电量" + device.getPower() + "%";
                devicePowerRemain.setText(power);
                break;
        }

    }
    /**
     * Both hooks do nothing here, so the disable and enable calls in this class change nothing
     * unless a subclass overrides them.
     */
    public void disableBtn() {

    }
    public void enableBtn() {

    }

    @Override
    public void onWorkFinish(final LockDetailEntity device) {
        // After a finished task, the image and power are refreshed and the lock is saved through
        // the presenter. The wait dialog from setTextAndWaitDialog is closed. The order and lock
        // list are updated before a status sync starts, and the status text shows that sync is in
        // progress.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                setLockImgStatus(device);
                String power = "剩余电量" + device.getPower() + "%";
                devicePowerRemain.setText(power);
                mPresenter.didSaveOrUpdataLocks(device);
                dismissWaitDialog();
                orderApplyInfo.setLockInfo(device);
                mPresenter.didUpdateLockItem(device);
                mPresenter.didUpdataLockStatus();
                deviceWorkStatus.setText("正在同步信息");
                enableBtn();
            }
        });

    }

    @Override
    public void onWorkFailed(ConnectError error) {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissWaitDialog();
                // The wait dialog is always dismissed, but the failure text, grey image and
                // disabling happen only while isCreateView is set.
                if (isCreateView) {
                    deviceWorkStatus.setText("链接地锁异常");
                    deviceStatisImg.setBackgroundResource(R.mipmap.ic_lock_gray_down);
                    disableBtn();
                }
            }
        });
    }

    @Override
    public void onConnected() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Needs both isCreateView and a still-bound connecting view.
                if (isCreateView) {
                    if (connecting != null) {
                        connecting.setVisibility(View.GONE);
                        onkeyLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    @Override
    public void onDisconnected() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Unlike onConnected, only the null check guards this path; isCreateView is not
                // consulted.
                if (connecting != null) {
                    connecting.setVisibility(View.VISIBLE);
                    onkeyLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void bindServiceConnection() {
        Intent gattServiceIntent = new Intent(getActivity(), BluetoothLe.class);
        // BIND_AUTO_CREATE creates the service if needed. The returned flag decides whether
        // onDestroyView unbinds.
        isServiceBound = getActivity().bindService(gattServiceIntent, mServiceConnection, Context.BIND_AUTO_CREATE);
    }

    private final ServiceConnection mServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName componentName, IBinder service) {
            // The binder is cast to the service's LocalBinder. Support checks run only if
            // initialize succeeds; otherwise nothing further happens here.
            mBluetoothLe = ((BluetoothLe.LocalBinder) service).getService();
            if (mBluetoothLe.initialize()) {
                tryCheckBleSupport();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {
            // connectedBle and tryCheckBleSupport use mBluetoothLe without a null check, so they
            // expect the service to still be connected.
            mBluetoothLe = null;
        }
    };

    @Override
    public void onPause() {
        super.onPause();
        // The receiver is dropped when the fragment pauses, so a Bluetooth enable that completes
        // while paused triggers no reconnect.
        if (isBleReciverRegistered) {
            getActivity().unregisterReceiver(mBleReceiver);
            isBleReciverRegistered = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Connections are closed and the service is unbound before the superclass tears down the
        // view. mBluetoothLe is cleared in every case.
        if (mBluetoothLe != null)
            mBluetoothLe.closeAllConnects();
        mBluetoothLe = null;
        if (isServiceBound)
            getActivity().unbindService(mServiceConnection);
        super.onDestroyView();
    }

    public void tryCheckBleSupport() {
        try {
            // A NoClassDefFoundError from this check is handled like lack of support and shows the
            // unsupported panel.
            int checked = mBluetoothLe.checkBleEnvironment(getActivity());
            // result codes of BluetoothLe.checkBleEnvironment
            switch (checked) {
                // Support with Bluetooth switched off still counts as supported, because
                // connectedBle turns it on later. Result codes not listed here do nothing.
                case BluetoothLe.CHECK_SUPPORT_AND_ENABLE:
                case BluetoothLe.CHECK_SUPPORT_AND_DISENABLE:
                    supportBleDevice();
                    break;
                case BluetoothLe.CHECK_NO_SUPPORT_BLE:
                    showToast("不支持BLE功能");
                    showNoSupport();
                    break;
                case BluetoothLe.CHECK_LESSTHAN_MIN_SDK:
                    // The toast says the Android version is below 4.3.
                    showToast("您的安卓版本低于4.3)");
                    showNoSupport();
                    break;
            }
        } catch (NoClassDefFoundError error) {
            showNoSupport();
        }

    }

    public abstract void supportBleDevice();

    /**
     * Swaps the content layout for the unsupported panel. It touches bound views, so it must run
     * after view binding.
     */
    public void showNoSupport() {
        deviceNoSupport.setVisibility(View.VISIBLE);
        deviceContentLayout.setVisibility(View.GONE);
    }

    public void connectedBle(LockDetailEntity device) {
        // With Bluetooth on, it connects at once with this fragment as the callback. With
        // Bluetooth off, it registers the state receiver, shows a wait dialog and asks the service
        // to enable Bluetooth. A second call while the receiver is registered does nothing.
        if (mBluetoothLe.isEnable()) {
            mBluetoothLe.connectBle(device, LockBaseFragment.this);
        } else if (!isBleReciverRegistered) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
            mBleReceiver = new BluetoothStatusChangeReceiver();
            getActivity().registerReceiver(mBleReceiver, intentFilter);
            isBleReciverRegistered = true;
            showWaitDialog("正在开启蓝牙");
            mBluetoothLe.enableBluetooth();
        }
    }
    /**
     * Runs on each adapter state change but acts only once Bluetooth reports enabled. It then
     * closes the wait dialog, reconnects the order's current lock and unregisters itself.
     * Intermediate states leave it registered.
     */
    private class BluetoothStatusChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (mBluetoothLe != null) {
                if (mBluetoothLe.isEnable()) {
                    dismissWaitDialog();
                    connectedBle(orderApplyInfo.getLockInfo());
                    getActivity().unregisterReceiver(this);
                    isBleReciverRegistered = false;
                }
            }
        }
    }

}
