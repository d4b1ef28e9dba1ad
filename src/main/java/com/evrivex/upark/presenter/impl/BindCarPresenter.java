/*
 * Binds a vehicle by the given number: it opens a wait dialog, hands the number to the bind-car
 * model, and forwards the model's success entity or failure reason to the bind-cars view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IBindCarModel;
import com.evrivex.upark.model.callback.OnBindCarCallback;
import com.evrivex.upark.model.entity.BindCarEntity;
import com.evrivex.upark.model.impl.BindCarModel;
import com.evrivex.upark.presenter.IBindCarPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IBindCarsView;

public class BindCarPresenter extends HttpPresenter implements IBindCarPresenter,OnBindCarCallback {
    private IBindCarsView mIBindCarsView;
    private IBindCarModel mIBindCarModel;
    public BindCarPresenter(Context mContext,IBindCarsView mIBaseView) {
        super(mContext, mIBaseView);
        mIBindCarsView = mIBaseView;
        mIBindCarModel = new BindCarModel(this);
    }

    /**
     * The second argument is the fixed string "0"; results come back to bindCarsSuccess or
     * bindCarsFailed because the model is handed this instance.
     */
    @Override
    public void doBindCar(String num) {
        showWaitDialog("正在绑定车辆");
        mIBindCarModel.bindCar(num,"0",this);
    }

    @Override
    public void bindCarsSuccess(BindCarEntity s) {
        mIBindCarsView.bindCarSuccess(s);
    }

    @Override
    public void bindCarsFailed( String reason) {
        mIBindCarsView.bindCarsFailed(reason);
    }
}
