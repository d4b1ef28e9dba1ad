/*
 * Shows the lock of the user's current booking and drives it over Bluetooth. The parent class
 * supplies the shared views, the mBluetoothLe helper and the order in orderApplyInfo.
 * checkHasDestine and supportBleDevice store or reuse that order and render it through
 * initLockUseState. Up and down clicks write the task onto the lock info and send it through the
 * Bluetooth helper. A timer callback checks whether the booking has passed its effect time and
 * reports expiry through timeChange. onDestroyView stops that timer and unbinds the views.
 */
package com.evrivex.upark.ui.device.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.TimerRunner;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.Space;
import com.evrivex.upark.service.BluetoothLe;
import com.evrivex.upark.ui.book.OnOrderLockTimeChange;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class LockFragment extends LockBaseFragment implements TimerRunner.OnTimerChangeCallBack {

    @Bind(R.id.device_connnect)
    Button deviceConnnect;
    @Bind(R.id.device_down)
    Button deviceDown;
    @Bind(R.id.device_location)
    TextView deviceLocation;
    @Bind(R.id.opera_content)
    LinearLayout operaContent;

    /**
     * Must be set through setTimeChange before initLockUseState gets an order with status 1,
     * because start() is called on it there with no null check.
     */
    private OnOrderLockTimeChange timeChange;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.activity_device, container, false);
        // init runs only after mView is inflated, because it attaches listeners to views from this
        // layout.
        init();
        return mView;
    }

    @Override
    protected void init() {
        super.init();
        // True between init and onDestroyView, which sets it back to false.
        isCreateView = true;
        deviceConnnect.setOnClickListener(this);
        deviceUp.setOnClickListener(this);
        deviceDown.setOnClickListener(this);
    }

    // 地锁使用情况
    public void initLockUseState(OrderApplyInfo orderInfo) {
        if (orderInfo == null) {
            return;
        }
        // deviceLocation is null before binding and after unbind, so without a live view the
        // method does nothing.
        if (deviceLocation == null) {
            return;
        }

        // Only an order with status 1 starts the timer that drives onTimeChange.
        if (orderInfo.getStatus() == 1) {
            timeChange.start();
        }

        this.orderApplyInfo = orderInfo;
        deviceLocation.setVisibility(View.VISIBLE);
        diviceName.setVisibility(View.VISIBLE);
        operaContent.setVisibility(View.VISIBLE);

        if (orderInfo.getLockInfo() != null) { // 锁名称
            diviceName.setText(orderInfo.getLockInfo().getLockname());
            String remainPower = "剩余电量" + orderInfo.getLockInfo().getPower() + "%"; // 电量
            devicePowerRemain.setText(remainPower);
        }

        Space space = orderInfo.getSpaceInfo(); // 地址
        // Falls back to getSpace when getSpaceInfo is empty. The lines below then read the space
        // without a further null check.
        if(space==null){
            space=orderInfo.getSpace();
        }
        // The property name goes directly in front of the pattern, so name "A" with level 2 and
        // number 15 gives "A2层15号车位".
        String address = String.format(orderInfo.getPropertyName()+"%s层%s号车位", space.getLevel(), space.getNo());
        deviceAddress.setText(address);
        deviceLocation.setText(space.getAddress());

        // Passes the lock info to the inherited status handler so the lock's state display matches
        // the order.
        if (orderInfo.getLockInfo() != null) onStatusChanged(orderInfo.getLockInfo());
    }

    public void setTimeChange(OnOrderLockTimeChange timeChange) {
        this.timeChange = timeChange;
    }

    @Override
    public void onTimeChange() {
        if (isOrderLockExpire()) {
            timeChange.onOrderLockExpire();
        }
    }

    // 判断预订过程是否过期
    public boolean isOrderLockExpire() {
        // getEffect is treated as epoch seconds. With effect 1000 and a clock of 1,001,000 ms, the
        // result is 1000 - 1001 = -1, which is expired. An exactly equal time is not yet expired.
        long cutRemainTime = orderApplyInfo.getEffect() - System.currentTimeMillis() / 1000;
        if (cutRemainTime < 0) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // super.onClick sees every click. The lock actions below are ignored until an order has
        // been loaded.
        if (orderApplyInfo != null) {
            switch (v.getId()) {
                case R.id.device_up:  // 升锁
                    // The same task is stored on the lock info and passed to didWork, so both
                    // always agree.
                    orderApplyInfo.getLockInfo().setTask(BluetoothLe.TASK_UP);
                    mBluetoothLe.didWork(BluetoothLe.TASK_UP);
                    break;
                case R.id.device_down: // 降锁
                    // Marks that the user asked to lower the lock. The flag lives in the parent
                    // class.
                    isClickDown = true;
                    orderApplyInfo.getLockInfo().setTask(BluetoothLe.TASK_DOWN);
                    mBluetoothLe.didWork(BluetoothLe.TASK_DOWN);
                    break;
                case R.id.device_connnect:  // 连接蓝牙
                    connectedBle(orderApplyInfo.getLockInfo());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void supportBleDevice() {
        // Buttons are enabled before the stored order is re-rendered. With no order yet,
        // initLockUseState returns at once.
        enableBtn();
        initLockUseState(orderApplyInfo);
    }

    @Override
    public void checkHasDestine(OrderApplyInfo orderApplyInfo) {
        this.orderApplyInfo = orderApplyInfo;
        initLockUseState(orderApplyInfo);
    }

    @Override
    public void checkNoDestine() {
        // With no booking there is nothing to control, so the hosting activity is closed.
        getActivity().finish();
    }

    @Override
    public void onGetLockSuccess() {

    }

    @Override
    public void changeLockSuccess() {

    }

    @Override
    public void getLockFailed() {
        diviceName.setText("获取地锁失败");
        deviceStatisImg.setBackgroundResource(R.mipmap.ic_lock_gray_down);
        // Disabling the buttons keeps a lock that failed to load from being operated.
        disableBtn();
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
    public List<LockStatusEntity> getLockStatus() {
        // Always a single entry: the booked lock's MAC and its current status.
        List<LockStatusEntity> paramses = new ArrayList<>();
        paramses.add(new LockStatusEntity(orderApplyInfo.getLockInfo().getLockmac(),
                orderApplyInfo.getLockInfo().getStatus()));

        return paramses;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        isCreateView = false;
        // Stopping the timer here keeps onTimeChange from firing on a destroyed view.
        if (timeChange != null) {
            timeChange.stop();
        }
        ButterKnife.unbind(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LockFragment");
        if (orderApplyInfo != null) {
            // Each time the page resumes with an order, the connect button label is reset.
            deviceConnnect.setText("连接设备");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LockFragment");
    }
}
