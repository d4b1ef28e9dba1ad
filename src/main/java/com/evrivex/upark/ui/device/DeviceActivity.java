/*
 * Shows one parking lock's details on an activity screen and drives the lock over Bluetooth.
 * onCreate builds a DevicePresenter for this view and reads the lock from the intent extra.
 * Presenter and connection callbacks then arrive through the IDeviceView methods. Most of them
 * just call initLockUseState, which redraws the name, power, floor, space and address from that
 * lock. Clicks either lower the lock through the Bluetooth service or start a connection.
 * getLockStatus hands the presenter the lock's MAC and status so they can be synced.
 */
package com.evrivex.upark.ui.device;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.presenter.Lock.DevicePresenter;
import com.evrivex.upark.service.BluetoothLe;
import com.evrivex.upark.ui.common.DeviceBaseActivity;
import com.evrivex.upark.view.IDeviceView;

import java.util.ArrayList;
import java.util.List;

public class DeviceActivity extends DeviceBaseActivity implements IDeviceView {


    @Bind(R.id.device_location)
    TextView deviceLocation;
    @Bind(R.id.opera_content)
    LinearLayout operaContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter is created first because setContentView takes it as an argument.
        mPresenter = new DevicePresenter(getApplicationContext(), DeviceActivity.this);
        setContentView(R.layout.activity_device, mPresenter);
        // lockDevice stays null if the intent has no lock extra. onClick checks for that, while
        // initLockUseState, getLockStatus and onDialogNeutralClick expect it to be set.
        lockDevice = (UserLockEntity) getIntent().getSerializableExtra(Constant.KEY.EXTRA_USERLOCK);
    }


    @Override
    public void supportBleDevice() {
        initLockUseState();
    }

    private boolean hasCheck;

    @Override
    public void checkHasDestine(OrderApplyInfo orderApplyInfo) {
        initLockUseState();
    }

    @Override
    public void checkNoDestine() {
        initLockUseState();
    }

    @Override
    public void onGetLockSuccess() {
        initLockUseState();
    }

    @Override
    public void changeLockSuccess() {
        initLockUseState();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // The superclass handler always runs. The lock actions themselves are ignored until a lock
        // has been read from the intent.
        if (lockDevice == null) return;
        switch (v.getId()) {
            case R.id.device_down:
                // The task is recorded on the lock info before didWork is called, so the lock
                // carries TASK_DOWN while the service works on it.
                lockDevice.getLockInfo().setTask(BluetoothLe.TASK_DOWN);
                mBluetoothLe.didWork(BluetoothLe.TASK_DOWN);
                break;
            case R.id.device_connnect:
                connectedBle(lockDevice.getLockInfo());
                break;
        }
    }

    @Override
    public void getLockFailed() {
        // A failed lock lookup shows a failure name and the grey lowered-lock image, and disables
        // the buttons.
        diviceName.setText("获取地锁失败");
        deviceStatisImg.setBackgroundResource(R.mipmap.ic_lock_gray_down);
        disableBtn();
    }

    /**
     * Makes every detail view visible and fills it from lockDevice. It then passes the lock info
     * to onStatusChanged so the status-dependent image and texts follow. Example: power 80 gives
     * "剩余电量80%", and level 2 with number 15 gives the property name followed by "2层15号车位".
     */
    public void initLockUseState() {
        enableBtn();
        deviceLocation.setVisibility(View.VISIBLE);
        diviceName.setVisibility(View.VISIBLE);
        operaContent.setVisibility(View.VISIBLE);
        diviceName.setText(lockDevice.getLockInfo().getLockname());
        String power = "剩余电量" + lockDevice.getLockInfo().getPower() + "%";
        devicePowerRemain.setText(power);
        String level = String.format(lockDevice.getPropertyName() + "%s层%s号车位",
                lockDevice.getSpaceInfo().getLevel(),
                lockDevice.getSpaceInfo().getNo());
        deviceAddress.setText(level);
        deviceLocation.setText(lockDevice.getSpaceInfo().getAddress());
        onStatusChanged(lockDevice.getLockInfo());
    }

    @Override
    public void onConnected() {
        // Connection callbacks are posted to the UI thread before touching views. Connecting hides
        // the connecting row and shows the one-key controls, and onDisconnected below reverses
        // this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connecting.setVisibility(View.GONE);
                onkeyLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onDisconnected() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                connecting.setVisibility(View.VISIBLE);
                onkeyLayout.setVisibility(View.GONE);
            }
        });
    }

    @Override
    public List<LockStatusEntity> getLockStatus() {
        // Returns a one-element list pairing the lock's MAC with its current status.
        List<LockStatusEntity> lockStatusList = new ArrayList<>();
        lockStatusList.add(new LockStatusEntity(
                lockDevice.getLockInfo().getLockmac(),
                lockDevice.getLockInfo().getStatus()));
        return lockStatusList;
    }

    @Override
    public void onUpdataLockStatusSueccess() {
        deviceWorkStatus.setText("状态同步成功");
    }

    @Override
    public void onUpdataLockStatusFailed() {
        deviceWorkStatus.setText("信息同步失败,下次自动同步");
    }

    @Override
    public void onDialogNeutralClick() {
        super.onDialogNeutralClick();
        connectedBle(lockDevice.getLockInfo());
        disableBtn();
    }
}
