/*
 * Runs logout in two model steps. First it sends a blank cid through the personal-center model.
 * Once the model reports the update, it asks the model to log out and tells the view. A successful
 * logout shows a toast, clears the stored config, then tells the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IPersonalCenterModel;
import com.evrivex.upark.model.callback.OnTransCidCallback;
import com.evrivex.upark.model.impl.PersonalCenterModel;
import com.evrivex.upark.presenter.ITransPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IPersonalCenterView;

public class PersonalCenterPresenter extends HttpPresenter implements ITransPresenter, OnTransCidCallback {

    private IPersonalCenterModel mIPersonalCenterModel;
    private IPersonalCenterView mIPersonalCenterView;

    public PersonalCenterPresenter(Context context, IPersonalCenterView personalCenterView) {
        super(context, personalCenterView);
        this.mIPersonalCenterView = personalCenterView;
        this.mIPersonalCenterModel = new PersonalCenterModel(this);
    }

    /**
     * 修改cid
     */
    @Override
    public void didTransferCid() {
        mIPersonalCenterView.showWaitDialog("正在退出登录");
        // The new cid is a single space, and completion arrives in onUpdateCid.
        mIPersonalCenterModel.setTransferCid(" ",this);
    }

    @Override
    public void onUpdateCid() {
        // The model's logout starts before the view hears about the cid update.
        didLogout();
        mIPersonalCenterView.onUpdateCid();
    }

    /**
     * 注销
     */
    public void didLogout() {
        mIPersonalCenterModel.logout();
    }

    public void logoutSuccess() {
        mIPersonalCenterView.showBigSuccessToast("注销成功");
        // Cleared before logoutSuccessful, so the view acts on an already emptied config.
        mConfig.clearInfo();
        mIPersonalCenterView.logoutSuccessful();
    }
}
