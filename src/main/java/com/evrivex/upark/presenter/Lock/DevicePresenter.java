package com.evrivex.upark.presenter.Lock;

import android.content.Context;

import com.litesuits.http.response.Response;
import com.evrivex.upark.model.IDestineCheckModel;
import com.evrivex.upark.model.IDeviceModel;
import com.evrivex.upark.model.ILockStatusChangeModel;
import com.evrivex.upark.model.IUpdateLockStatusModel;
import com.evrivex.upark.model.callback.OnDestineCheckCallback;
import com.evrivex.upark.model.callback.OnLockChangeCallback;
import com.evrivex.upark.model.callback.OnUpdateStatusCallback;
import com.evrivex.upark.model.entity.LockDetailEntity;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.model.impl.DesCheckModel;
import com.evrivex.upark.model.impl.DeviceModel;
import com.evrivex.upark.model.impl.LockStatusChageModel;
import com.evrivex.upark.model.impl.UpdateLockStatusModel;
import com.evrivex.upark.presenter.IDestineCheckPresenter;
import com.evrivex.upark.presenter.ILockStatusChangePresenter;
import com.evrivex.upark.view.IDeviceView;
import com.evrivex.upark.view.ILockView;
import com.evrivex.upark.view.common.ICommonView;
import com.litesuits.orm.db.assit.WhereBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads lock state changes, sends single-lock status updates and checks whether the user has a
 * reservation. Every model gets this instance as its callback. For a device view it also keeps the
 * user's locks in the local database: the lists it hands out stay the same objects and are
 * refilled in place when the locks are fetched again.
 */
public class DevicePresenter extends LockBasePresenter implements ILockStatusChangePresenter, IDestineCheckPresenter,OnDestineCheckCallback,OnUpdateStatusCallback,OnLockChangeCallback {
    private IUpdateLockStatusModel mDeviceModel;
    private ILockView mILockView;
    private ILockStatusChangeModel lockStatusChangeModel;
    private IDestineCheckModel mIDestineCheckModel;
    private IDeviceView mIDeviceView;
    private IDeviceModel mIDeviceModel;
    private final List<UserLockEntity> canUseLocks = new ArrayList<>();
    private final List<UserLockEntity> canShareLocks = new ArrayList<>();

    /**
     * The view is a lock view, a device view or both; each side is used only when the view has it.
     */
    public DevicePresenter(Context mContext, ICommonView view) {
        super(mContext, view);
        this.mILockView = view instanceof ILockView ? (ILockView) view : null;
        this.mIDeviceView = view instanceof IDeviceView ? (IDeviceView) view : null;
        mDeviceModel = new UpdateLockStatusModel(this);
        lockStatusChangeModel = new LockStatusChageModel(this);
        mIDestineCheckModel=new DesCheckModel(this);
        mIDeviceModel = new DeviceModel(this);
    }

    @Override
    public void doDestineCheck() {
        showWaitDialog("刷新中...");
        mIDestineCheckModel.destineCheck(this);
    }

    /**
     * The model takes a list of status entries, so one mac/status pair is sent as a one-element
     * batch.
     */
    public void didUpdateLockStatus(String mac, int newStatus) {
        List<LockStatusEntity> entities = new ArrayList<>();
        entities.add(new LockStatusEntity(mac,newStatus));
        mDeviceModel.updateLockStatus(entities,this);
    }


    /**
     * This empty override replaces the base version, so a plain success no longer dismisses the
     * wait dialog. The specific callbacks below decide that.
     */
    @Override
    public void onSuccess(Object o, Response response) {

    }

    @Override
    public void onUpdateStatusSuccess() {
        if (mILockView != null) {
            mILockView.updateStatusSuccess();
        } else {
            onUpdataLockStatusSueccess();
        }
    }

    @Override
    public void onUpdateStatusFailed(String reason) {
        if (mILockView != null) {
            mILockView.changeStatusFailed(reason);
        } else {
            onUpdataLockStatusFailed();
        }
    }

    /**
     * The dialog is dismissed before the result goes to the view, so the dialog from
     * doDestineCheck closes whichever branch arrives.
     */
    @Override
    public void checkHasDestine(OrderApplyInfo s) {
        dismissWaitDialog();
        if (mILockView != null) {
            mILockView.checkHasDestine(s);
        } else {
            mIDeviceView.checkHasDestine(s);
        }
    }

    @Override
    public void checkNoDestine() {
        dismissWaitDialog();
        if (mILockView != null) {
            mILockView.checkNoDestine();
        } else {
            mIDeviceView.checkNoDestine();
        }
    }

    @Override
    public void changeLockSuccess() {
        dismissWaitDialog();
        if (mILockView != null) {
            mILockView.changeLockSuccess();
        } else {
            mIDeviceView.changeLockSuccess();
        }
    }

    /**
     * Closes the upload dialog shown by doChangeLockState before the reason is passed on.
     */
    @Override
    public void changeStatusFailed(String reason) {
        dismissWaitDialog();
        mILockView.changeStatusFailed(reason);
    }

    /**
     * The dialog is shown before the request. The model answers through this presenter's
     * callbacks.
     */
    @Override
    public void doChangeLockState(String lockMac, String lockName, int state) {
        showWaitDialog("上传地锁状态...");
        lockStatusChangeModel.doChangeLockState(lockMac,lockName,state,this);
    }

    /**
     * Stores the lock's latest state, replacing the row stored for its MAC.
     */
    public void didSaveOrUpdataLocks(LockDetailEntity lock) {
        getLiteOrm().delete(new WhereBuilder(LockDetailEntity.class).where("lockmac = ?", new String[]{lock.getLockmac()}));
        getLiteOrm().save(lock);
    }

    /**
     * Puts the lock's latest state into the user's locks that use it, and stores them.
     */
    public void didUpdateLockItem(LockDetailEntity lock) {
        for (UserLockEntity entity : getCanUseLock()) {
            if (entity.getLockInfo() != null && lock.getLockmac().equals(entity.getLockInfo().getLockmac())) {
                entity.setLockInfo(lock);
            }
        }
        saveUserLocks(canUseLocks);
    }

    /**
     * Uploads the view's lock states; the view hears back through onUpdataLockStatusSueccess or
     * onUpdataLockStatusFailed.
     */
    public void didUpdataLockStatus() {
        List<LockStatusEntity> states = mIDeviceView.getLockStatus();
        if (states == null) {
            states = new ArrayList<>();
            for (LockDetailEntity lock : getLiteOrm().query(LockDetailEntity.class)) {
                states.add(new LockStatusEntity(lock.getLockmac(), lock.getStatus()));
            }
        }
        mIDeviceModel.updateLockStatus(states);
    }

    /**
     * Keeps the order whose lock is being worked, as the only stored order.
     */
    public void didSaveOrderApplyLock(OrderApplyInfo orderApplyInfo) {
        deleteAllOrder();
        getOrderLockOrm().save(orderApplyInfo);
    }

    /**
     * The user's locks, as last fetched. The same list is refilled when they are fetched again.
     */
    public List<UserLockEntity> getCanUseLock() {
        if (canUseLocks.isEmpty()) {
            canUseLocks.addAll(getLiteOrm().query(UserLockEntity.class));
        }
        return canUseLocks;
    }

    /**
     * The locks the user may rent out: those not already authorised to another user.
     */
    public List<UserLockEntity> getCanShareUserLock() {
        canShareLocks.clear();
        for (UserLockEntity entity : getCanUseLock()) {
            if (entity.getIsAuth() == UserLockEntity.UN_AUTH) {
                canShareLocks.add(entity);
            }
        }
        return canShareLocks;
    }

    /**
     * Fetches the user's locks without a wait dialog.
     */
    public void didGetUserLockNoWait() {
        mIDeviceModel.getOwnLock();
    }

    /**
     * Marks the lock with this MAC as the one in use.
     */
    public void setUsingLock(String lockMac) {
        mConfig.getLocalUserInfo().setUserLockMac(lockMac);
        mIDeviceView.changeLockSuccess();
    }

    public void getUserLockSuccess(List<UserLockEntity> locks) {
        canUseLocks.clear();
        if (locks != null) {
            canUseLocks.addAll(locks);
        }
        saveUserLocks(canUseLocks);
        getCanShareUserLock();
        mIDeviceView.onGetLockSuccess();
    }

    public void getUserLockFailed() {
        mIDeviceView.getLockFailed();
    }

    public void onUpdataLockStatusSueccess() {
        mIDeviceView.onUpdataLockStatusSueccess();
    }

    public void onUpdataLockStatusFailed() {
        mIDeviceView.onUpdataLockStatusFailed();
    }

    private void saveUserLocks(List<UserLockEntity> locks) {
        getLiteOrm().deleteAll(UserLockEntity.class);
        for (UserLockEntity entity : locks) {
            getLiteOrm().save(entity);
        }
    }
}
