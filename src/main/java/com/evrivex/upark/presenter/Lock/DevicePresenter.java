package com.evrivex.upark.presenter.Lock;

import android.content.Context;

import com.litesuits.http.response.Response;
import com.evrivex.upark.model.IDestineCheckModel;
import com.evrivex.upark.model.ILockStatusChangeModel;
import com.evrivex.upark.model.IUpdateLockStatusModel;
import com.evrivex.upark.model.callback.OnDestineCheckCallback;
import com.evrivex.upark.model.callback.OnLockChangeCallback;
import com.evrivex.upark.model.callback.OnUpdateStatusCallback;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.impl.DesCheckModel;
import com.evrivex.upark.model.impl.LockStatusChageModel;
import com.evrivex.upark.model.impl.UpdateLockStatusModel;
import com.evrivex.upark.presenter.IDestineCheckPresenter;
import com.evrivex.upark.presenter.ILockStatusChangePresenter;
import com.evrivex.upark.view.ILockView;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads lock state changes, sends single-lock status updates and checks whether the user has a
 * reservation. Every model gets this instance as its callback.
 */
public class DevicePresenter extends LockBasePresenter implements ILockStatusChangePresenter, IDestineCheckPresenter,OnDestineCheckCallback,OnUpdateStatusCallback,OnLockChangeCallback {
    private IUpdateLockStatusModel mDeviceModel;
    private ILockView mILockView;
    private ILockStatusChangeModel lockStatusChangeModel;
    private IDestineCheckModel mIDestineCheckModel;

    public DevicePresenter(Context mContext, ILockView mILockView) {
        super(mContext, mILockView);
        this.mILockView = mILockView;
        mDeviceModel = new UpdateLockStatusModel(this);
        lockStatusChangeModel = new LockStatusChageModel(this);
        mIDestineCheckModel=new DesCheckModel(this);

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
        mILockView.updateStatusSuccess();
    }

    @Override
    public void onUpdateStatusFailed(String reason) {
        mILockView.changeStatusFailed(reason);
    }

    /**
     * The dialog is dismissed before the result goes to the view, so the dialog from
     * doDestineCheck closes whichever branch arrives.
     */
    @Override
    public void checkHasDestine(OrderApplyInfo s) {
        mILockView.dismissWaitDialog();
        mILockView.checkHasDestine(s);
    }

    @Override
    public void checkNoDestine() {
        mILockView.dismissWaitDialog();
        mILockView.checkNoDestine();
    }

    @Override
    public void changeLockSuccess() {
        mILockView.changeLockSuccess();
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
}
