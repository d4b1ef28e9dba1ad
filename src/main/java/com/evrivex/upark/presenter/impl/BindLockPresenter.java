/*
 * Binds a lock by its number on top of DevicePresenter, so the choice view also gets the lock,
 * device and reservation actions of that class. Binding results go to the choice view: success as
 * a snackbar plus a hook, failure as an alert carrying the model's message.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IBindLockModel;
import com.evrivex.upark.model.callback.OnBindLockCallback;
import com.evrivex.upark.model.entity.UserBindLocksEntity;
import com.evrivex.upark.model.impl.BindLockModel;
import com.evrivex.upark.presenter.IBindLockPresenter;
import com.evrivex.upark.presenter.Lock.DevicePresenter;
import com.evrivex.upark.view.IChoiceView;

public class BindLockPresenter extends DevicePresenter implements IBindLockPresenter,OnBindLockCallback {
    private IChoiceView mIChoiceView;
    private IBindLockModel mICheckModel;

    /**
     * The view goes to DevicePresenter first, which keeps its lock or device side only when the
     * choice view implements that interface.
     */
    public BindLockPresenter(Context mContext, IChoiceView mICommonView) {
        super(mContext, mICommonView);
        mIChoiceView  =mICommonView;
        this.mICheckModel = new BindLockModel(this);
    }

    @Override
    public void didBindLock(String lockNum) {
        mIChoiceView.showWaitDialog("正在绑定地锁");
        mICheckModel.bindLock(lockNum,this);
    }

    @Override
    public void onUserBindLockSuccess(UserBindLocksEntity entity) {
        mIChoiceView.showSnackBar("地锁绑定成功");
        mIChoiceView.onUserBindLockSuccess();
    }

    @Override
    public void onUserBindLockFailed(String msg) {
        mIChoiceView.showAlertDialog(new String[]{"抱歉",msg,"确定"});
    }
}
