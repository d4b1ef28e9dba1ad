/*
 * Checks a phone number and a lock id before asking the auth model to share a lock with that phone
 * or to take the share back, and asks the same model for the list of shares. The model is built
 * with this presenter and is also handed it on each call, so every result comes back through the
 * callback methods here, which pass it on to the auth view.
 */
package com.evrivex.upark.presenter.Lock;

import android.content.Context;

import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.IAuthModel;
import com.evrivex.upark.model.callback.OnAuthCallback;
import com.evrivex.upark.model.callback.OnImpowerCallback;
import com.evrivex.upark.model.callback.OnUnAuthCallback;
import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.ImpowerListEntity;
import com.evrivex.upark.model.impl.AuthModel;
import com.evrivex.upark.view.IAuthView;

public class AuthPresenter extends LockBasePresenter implements OnAuthCallback, OnUnAuthCallback,OnImpowerCallback {
    private IAuthView mIAuthView;
    private IAuthModel mDeviceModel;
    public AuthPresenter(Context mContext,IAuthView mICommonView) {
        super(mContext, mICommonView);
        mIAuthView = mICommonView;
        mDeviceModel = new AuthModel(this);
    }

    /**
     * The phone must not be null, since matches is called on it directly; any negative lock id is
     * refused here before a wait dialog is shown.
     */
    public void didUnAuthLock(String phone, int lockId) {
        if(!phone.matches(StringUtill.TEL)){
            showToast("手机号码格式不正确");
        }else if(lockId<0){
            showToast("请选择一个地锁进行分享授权");
        }else{
            mIAuthView.showWaitDialog("正在取消地锁授权");
            mDeviceModel.unAuthLock(phone, lockId, this);
        }
    }

    @Override
    public void onUnAuthLockSuccess(ImpowerEntity item) {
        dismissWaitDialog();
        mIAuthView.onUnAuthLockSuccess(item);
    }

    @Override
    public void onUnAuthLockFailed(String msg) {
        mIAuthView.showAlertDialog(new String[]{"提示",msg,"确定"});

    }

    @Override
    public void onImpowerLockSuccess(ImpowerEntity item) {
        mIAuthView.onAuthLockSuccess(item);
    }

    @Override
    public void onImpowerLockFailed(String msg) {
        mIAuthView.onAuthLockFailed();
        mIAuthView.showAlertDialog(new String[]{"抱歉",msg,"确定"});
    }


    public void didGetImpowerList() {
        mIAuthView.showWaitDialog("正在获取授权列表");
        mDeviceModel.getImpowerList(this);
    }

    @Override
    public void onGetImpowerSuccess(ImpowerListEntity impowerListEntity) {
        dismissWaitDialog();
        mIAuthView.onGetImpowerSuccess(impowerListEntity);
    }

    /**
     * Here only -1 is refused as a lock id, so another negative id such as -2 reaches the model;
     * the phone is checked against the same TEL pattern as in didUnAuthLock.
     */
    public void didAuthLock(String phone, int lockId) {
        if(!phone.matches(StringUtill.TEL)){
            showToast("手机号码格式不正确");
        }else if(lockId==-1){
            showToast("请选择一个地锁进行分享授权");
        }else{
            mIAuthView.showWaitDialog("正在授权分享地锁");
            mDeviceModel.authLock(phone,lockId,this);
        }
    }
}
