/*
 * Shows one booked parking lock from an OrderApplyInfo and lets the user raise or lower it in one
 * of two modes. In internet mode the up and down buttons go through DevicePresenter
 * (doChangeLockState). In local mode they go through the inherited Bluetooth controller
 * (executeOrder) after tryToConnectToDevice. The mode field picks the path in onClick and is set
 * only by setMode. Controller callbacks (onConnected, onWorkSetup, onWorkFinish, onWorkFailed) and
 * presenter callbacks (changeLockSuccess, changeStatusFailed, checkHasDestine, update results) all
 * write to the same lockImg, deviceWorkStatus and wait dialog. onCreate must read the arguments
 * and build the presenter before onCreateView runs init, which needs both.
 */
package com.evrivex.upark.ui.device.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.assist.Network;
import com.evrivex.upark.custom.TimerRunner;
import com.evrivex.upark.model.entity.LockDetailEntity;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.Space;
import com.evrivex.upark.presenter.Lock.DevicePresenter;
import com.evrivex.upark.service.DeviceError;
import com.evrivex.upark.service.DeviceWork;
import com.evrivex.upark.service.MyDeviceControlService;
import com.evrivex.upark.ui.book.OnOrderLockTimeChange;
import com.evrivex.upark.view.ILockView;

import java.util.List;

/**
 * Besides the fields bound here, the code relies on controller, mView, mConfig, isDestroy and the
 * dialog and toast helpers, all inherited from ControllerFragment.
 */
public class DeviceControllerFragment extends ControllerFragment implements TimerRunner.OnTimerChangeCallBack, ILockView {
    @Bind(R.id.lock_img)
    public ImageView lockImg;
    @Bind(R.id.device_up)
    public Button deviceUp;
    @Bind(R.id.device_down)
    public Button deviceDown;
    @Bind(R.id.device_connect)
    Button deviceConnect;
    @Bind(R.id.device_work_status)
    public TextView deviceWorkStatus;
    @Bind(R.id.device_name)
    public TextView deviceName;
    @Bind(R.id.device_power_remain)
    public TextView devicePowerRemain;
    @Bind(R.id.device_address)
    public TextView deviceAddress;
    @Bind(R.id.onkey_layout)
    public LinearLayout onkeyLayout;
    @Bind(R.id.connecting)
    public LinearLayout connecting;
    @Bind(R.id.lock_tip)
    TextView lockTip;
    @Bind(R.id.device_location)
    TextView deviceLocation;
    @Bind(R.id.opera_content)
    LinearLayout operaContent;
    @Bind(R.id.mode_switch)
    RelativeLayout modeSwitch;
    @Bind(R.id.tv_mode)
    TextView tvMode;

    /**
     * Mode codes, compared only inside this class. MODE_LOCAL means commands go to the lock over
     * the Bluetooth controller; MODE_INTERNET means they go through the presenter.
     */
    private static final int MODE_INTERNET = 1;
    private static final int MODE_LOCAL = 2;
    public OrderApplyInfo orderApplyInfo;
    public DevicePresenter mPresenter;
    private OnOrderLockTimeChange timeChange;
    /**
     * Starts as local, so it stays local while the offline dialog from initMode is still open,
     * before any setMode call has updated the labels.
     */
    private int mode = MODE_LOCAL;
    /**
     * Kept only so onDestroyView can cancel the countdown that changeLockSuccess started.
     */
    private CountDownTimer refreshTimer;


    /**
     * Passes the order through the fragment's arguments under EXTRA_USERLOCK, so onCreate can read
     * it back after the system re-creates the fragment.
     */
    public static DeviceControllerFragment getInstance(OrderApplyInfo orderApplyInfo) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constant.KEY.EXTRA_USERLOCK, orderApplyInfo);
        DeviceControllerFragment lockControllerFragment = new DeviceControllerFragment();
        lockControllerFragment.setArguments(bundle);
        return lockControllerFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing here checks for null; a missing argument leaves orderApplyInfo null, and onClick
        // and initShow then do nothing.
        orderApplyInfo = getArguments().getParcelable(Constant.KEY.EXTRA_USERLOCK);
        mPresenter = new DevicePresenter(getActivity(), this);
        // Hands the presenter to the base class; this has to happen before onCreateView, because
        // init and later clicks use mPresenter.
        initPresenter(mPresenter);

    }

    @Override
    public
    @Nullable
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_device_control, container, false);
        init();
        return mView;
    }

    @Override
    protected void init() {
        super.init();
        initMode();
        deviceConnect.setOnClickListener(this);
        deviceUp.setOnClickListener(this);
        deviceDown.setOnClickListener(this);
        modeSwitch.setOnClickListener(this);
        // Runs after initMode, so the order details are drawn whichever mode was chosen. In the
        // offline case the dialog is still pending at this point.
        initShow(orderApplyInfo);
    }

    /**
     * With a network the fragment switches to internet mode at once. Without one it keeps the
     * default local mode, and only calls setMode(MODE_LOCAL) to show the connect panel after the
     * user dismisses the notice.
     */
    public void initMode() {
        if (Network.isConnected(getActivity())) {
            setMode(MODE_INTERNET);
        } else {
            showAlertDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                    setMode(MODE_LOCAL);
                }
            }, getString(R.string.title_tip), getString(R.string.device_label_offline_content), getString(R.string.i_know));
        }
    }

    public void setMode(int mode) {
        this.mode = mode;
        if (this.mode == MODE_INTERNET) {
            tvMode.setText(getString(R.string.device_label_online));
            // Leaving local mode closes any open Bluetooth link, so a half-finished local session
            // does not go on in the background.
            if (controller != null && controller.isConnection()) {
                controller.close();
            }
            hiddenConnect();
        } else {
            // Local mode needs Bluetooth LE. Without it, the notice is shown and this method calls
            // itself once with MODE_INTERNET, which cannot recurse further. The outer call then
            // still resets the status text below.
            if (!isSupportBle()) {
                showAlertDialog(null, true, getString(R.string.title_tip), getString(R.string.device_label_online_content), getString(R.string.i_know));
                setMode(MODE_INTERNET);
            } else {
                tvMode.setText(getString(R.string.device_label_offline));
                showConnect();
            }
        }
        // Runs for both modes, including after the fallback, so the status line always shows the
        // neutral prompt once the mode changes.
        deviceWorkStatus.setText("请操作");
    }

    public void initShow(OrderApplyInfo orderApplyInfo) {
        if (orderApplyInfo != null) {
            // Status 1 starts the booking countdown, but only if setTimeChange was called before
            // this point, which for the first call means before onCreateView.
            if (orderApplyInfo.getStatus() == 1 && timeChange != null) {
                timeChange.start();
            }
            deviceLocation.setVisibility(View.VISIBLE);
            deviceName.setVisibility(View.VISIBLE);
            operaContent.setVisibility(View.VISIBLE);
            if (orderApplyInfo.getLockInfo() != null) {
                deviceName.setText(orderApplyInfo.getLockInfo().getLockname());
                String power = "剩余电量" + orderApplyInfo.getLockInfo().getPower() + "%";
                devicePowerRemain.setText(power);
            }

            // Prefers getSpaceInfo and falls back to getSpace. Both branches then dereference the
            // result directly.
            Space space = orderApplyInfo.getSpaceInfo();
            if (space == null) {
                space = orderApplyInfo.getSpace();
            }
            // The property name is joined in front of the pattern, then the two %s are filled with
            // the space's level and then its number.
            String level = String.format(orderApplyInfo.getPropertyName() + "%s层%s号车位", space.getLevel(), space.getNo());
            deviceAddress.setText(level);

            deviceLocation.setText(space.getAddress());
            if (orderApplyInfo.getLockInfo() != null) setImageStatus(orderApplyInfo.getLockInfo().getStatus());
        }
    }


    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Ignores every click, including the mode switch, while there is no order.
        if (orderApplyInfo != null) {
            LockDetailEntity entity = orderApplyInfo.getLockInfo();
            switch (view.getId()) {
                case R.id.device_up:
                    if (mode == MODE_LOCAL) {
                        // Local command codes are 1 to raise and 0 to lower, the same values
                        // onlineUpLock and onlineDownLock send to the presenter. Code 2, used in
                        // onWorkSetup, reads the lock's state.
                        controller.executeOrder(1, entity.getLockpasswd());
                    } else {
                        showOnlineUpLockDialog();
                    }
                    break;
                case R.id.device_down:
                    if (mode == MODE_LOCAL) {
                        controller.executeOrder(0, entity.getLockpasswd());
                    } else {
                        showOnlineDownLockDialog();
                    }
                    break;
                case R.id.device_connect:
                    // Connecting needs getLockInfo to be non-null. tryToConnectToDevice does not
                    // check it.
                    tryToConnectToDevice();
                    break;
                case R.id.mode_switch:
                    if (mode == MODE_LOCAL) {
                        setMode(MODE_INTERNET);
                    } else {
                        setMode(MODE_LOCAL);
                    }
                    break;

            }

        }
    }

    private void showOnlineDownLockDialog() {
        // The confirm dialog can be turned off for good. The neutral button only sets that flag
        // and does not lower the lock; only the positive button calls onlineDownLock, and cancel
        // does nothing.
        if (!mConfig.isShowDownDialog()) {
            onlineDownLock();
        } else {
            showAlertDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEUTRAL:
                            mConfig.setShowDownDialog(false);
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            onlineDownLock();
                            break;
                    }
                }
            }, getString(R.string.title_tip), "请您确保您可停入车位，以免被他人停入。", getString(R.string.execute), getString(R.string.cancel), "不在提醒");
        }

    }

    private void onlineDownLock() {
        LockDetailEntity entity = orderApplyInfo.getLockInfo();
        // Sends the lock's MAC and name with target state 0. The outcome comes back through
        // changeLockSuccess or changeStatusFailed.
        mPresenter.doChangeLockState(entity.getLockmac(), entity.getLockname(), 0);

    }

    private void showOnlineUpLockDialog() {
        // Works like showOnlineDownLockDialog with its own flag: neutral stops future prompts
        // without raising, positive raises, cancel does nothing.
        if (!mConfig.isShowUpDialog()) {
            onlineUpLock();
        } else {
            showAlertDialog(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_NEUTRAL:
                            mConfig.setShowUpDialog(false);
                            break;
                        case DialogInterface.BUTTON_POSITIVE:
                            onlineUpLock();
                            break;
                    }

                }
            }, getString(R.string.title_tip), "车位锁有自动上锁功能，无需您手动操作", getString(R.string.execute), getString(R.string.cancel), "不在提醒");
        }
    }

    private void onlineUpLock() {
        LockDetailEntity entity = orderApplyInfo.getLockInfo();
        // Same request as onlineDownLock, with target state 1.
        mPresenter.doChangeLockState(entity.getLockmac(), entity.getLockname(), 1);

    }

    @Override
    public void tryToConnectToDevice() {
        connectToDevice(orderApplyInfo.getLockInfo().getLockmac(), orderApplyInfo.getLockInfo().getLockname());
    }

    @Override
    public void supportBleDevice() {

    }

    @Override
    public void noSupport() {
        // Called when the device has no Bluetooth support; it forces internet mode, the only mode
        // that still works.
        setMode(MODE_INTERNET);
    }

    /**
     * Called on each TimerRunner tick. It reports expiry through timeChange, so setTimeChange must
     * have been called before the timer runs.
     */
    @Override
    public void onTimeChange() {
        if (isOrderLockExpire()) {
            timeChange.onOrderLockExpire();
        }
    }

    public boolean isOrderLockExpire() {
        // getEffect is compared with the current time in whole seconds. For example, effect 1000
        // at second 1001 gives -1, which means expired; at second 1000 it gives 0, which means not
        // yet expired.
        return orderApplyInfo.getEffect() - System.currentTimeMillis() / 1000 < 0;
    }

    public void setTimeChange(OnOrderLockTimeChange timeChange) {
        this.timeChange = timeChange;
    }

    public void showConnect() {
        connecting.setVisibility(View.VISIBLE);
        onkeyLayout.setVisibility(View.GONE);
    }

    public void hiddenConnect() {
        connecting.setVisibility(View.GONE);
        onkeyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onConnected() {
        deviceWorkStatus.setText("地锁连接成功");
        // Shows the lowered picture on connect, before any state has been read; the WORKING_READ
        // step then updates it through onReceiveStatus or onWorkFinish.
        lockImg.setBackgroundResource(R.mipmap.ic_lock_blue_down);
        hiddenConnect();
        dismissWaitDialog();
    }

    @Override
    public void onDisConnection() {
        showConnect();
    }

    @Override
    public void onWorkSetup(DeviceWork work) {
        // Every step except FINISH and WAIT shows the wait dialog with the step's message. After
        // the switch, the status line takes that message for every value, including ones not
        // listed.
        switch (work) {
            case WORKING_INITIAL:
                showWaitDialog(work.getMessage());
                break;
            case WORKING_UP:
            case WORKING_DOWN:
                showWaitDialog(work.getMessage());
                break;
            case WORKING_CONNECTING:
                showWaitDialog(work.getMessage());
                break;
            case WORKING_FINISH:
                dismissWaitDialog();
                break;
            case WORKING_WAIT:
                dismissWaitDialog();
                break;
            case WORKING_READ:
                showWaitDialog(work.getMessage());
                // order 2 reads the lock's current state
                controller.executeOrder(2, orderApplyInfo.getLockInfo().getLockpasswd());
                break;
        }
        deviceWorkStatus.setText(work.getMessage());
    }

    @Override
    public void onWorkFinish(int orderStatus) {
        dismissWaitDialog();
        setImageStatus(orderStatus);
        // Updates the picture locally first, then reports the new state to the server.
        // updateStatusSuccess or updateStatusFailed later replaces the interim status text.
        mPresenter.didUpdateLockStatus(orderApplyInfo.getLockInfo().getLockmac(), orderStatus);
        deviceWorkStatus.setText("正在同步信息");
    }

    @Override
    public void onReceiveStatus(int status) {
        setImageStatus(status);
    }

    /**
     * Values other than up and down leave the image unchanged.
     */
    private void setImageStatus(int status) {
        if (status == MyDeviceControlService.STATUS_UP) {
            lockImg.setBackgroundResource(R.mipmap.ic_lock_blue_up);
        } else if (status == MyDeviceControlService.STATUS_DOWN) {
            lockImg.setBackgroundResource(R.mipmap.ic_lock_blue_down);
        }
    }

    @Override
    public void onWorkFailed(DeviceError error) {
        String msg = error.getMessage();
        // Only ERROR_NO_CONNECT, and ERROR_OCCURRED in local mode, bring the connect panel back.
        // The transport errors only toast; ERROR_UP and ERROR_DOWN open a dialog explaining the
        // blockage, and ERROR_FEATURE_UNSUPPORTED shows the hardware notice. Every case then
        // closes the wait dialog and shows the error's message.
        switch (error) {
            case ERROR_NO_CONNECT:
                showConnect();
                break;
            case ERROR_DISCOVER:
            case ERROR_RECONNECT:
            case ERROR_TIMEOUT:
            case ERROR_OTHER:
            case ERROR_WRITE:
            case ERROR_INVALID_MAC:
            case ERROR_ORDER:
            case ERROR_ENABLE_NOTIFICATION:
                showBigErrorToast(msg);
                break;
            case ERROR_OCCURRED:
                if (mode == MODE_LOCAL) {
                    showConnect();
                }
                break;
            case ERROR_UP:
                showErrorUpOrDown("车位锁上锁失败，请检查车位锁上方是否有阻挡物体");
                break;
            case ERROR_DOWN:
                showErrorUpOrDown("车位锁解锁失败，请检查车位锁下方是否有阻挡物体");
                break;
            case ERROR_FEATURE_UNSUPPORTED:
                showHardwareRequest();
            default:
                break;
        }
        dismissWaitDialog();
        deviceWorkStatus.setText(msg);
    }

    public void showHardwareRequest() {
        // The notice body is a whole inflated layout, not a text message, and has a single button
        // that only closes it.
        View view = getActivity().getLayoutInflater().inflate(R.layout.layout_hardware, null, false);
        showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, view, true, "请注意", "知道了");
    }

    public void showErrorUpOrDown(String msg) {
        showAlertDialog(null, true, "提示", msg, "知道了");
    }


    @Override
    public List<LockStatusEntity> getLockStatus() {
        return null;
    }

    @Override
    public void changeLockSuccess() {
        // Waits 20 seconds in one-second steps before checking the booking again. onTick shows
        // whole seconds, for example 19,500 ms left shows 19. Both callbacks check isDestroy
        // first, so they never touch views after the fragment is torn down. Each call starts a new
        // timer and stores it in refreshTimer.
        refreshTimer = new CountDownTimer(20 * 1000, 1000) {
            @Override
            public void onFinish() {
                if (!isDestroy) {
                    dismissWaitDialog();
                    // When the wait ends, the presenter checks the booking again, so
                    // checkHasDestine can redraw the lock state.
                    mPresenter.doDestineCheck();
                    deviceWorkStatus.setText("等待操作");
                }
            }

            @Override
            public void onTick(long millisUntilFinished) {
                if (!isDestroy) {
                    long remain = (millisUntilFinished / 1000);
                    deviceWorkStatus.setText(String.format("%s秒后刷新", remain));
                    showWaitDialog(String.format("命令发送成功,操作中(%s)", remain));
                }
            }
        }.start();
        lockTip.setText("请等待地锁解锁，如未解锁，请使用离线模式");
    }

    @Override
    public void changeStatusFailed(String reason) {
        // Shows the server's reason. The neutral button switches to local mode as a way out; the
        // positive button just closes the dialog.
        showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_NEUTRAL:
                        setMode(MODE_LOCAL);
                        break;
                }

            }
        }, getString(R.string.title_tip), reason, getString(R.string.yes), "", "启用离线模式");
    }

    @Override
    public void checkHasDestine(OrderApplyInfo orderApplyInfo) {
        initShow(orderApplyInfo);
    }

    @Override
    public void checkNoDestine() {
        showBigErrorToast("没有预定");
        // With no booking left there is nothing to control, so the host activity is closed.
        getActivity().finish();
    }

    @Override
    public void updateStatusSuccess() {
        deviceWorkStatus.setText("状态同步成功");
    }

    @Override
    public void updateStatusFailed(String reason) {
        deviceWorkStatus.setText("状态同步失败");
    }

    @Override
    public void onDestroyView() {
        // The countdown is cancelled before the base class tears down the view, so its callbacks
        // stop running on views that are going away.
        if (refreshTimer != null) {
            refreshTimer.cancel();
        }
        super.onDestroyView();
    }
}
