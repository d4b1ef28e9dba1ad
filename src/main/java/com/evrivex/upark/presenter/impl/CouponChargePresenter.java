/*
 * Requests a charge for buying coupons. It takes an amount and a payment channel, shows a wait
 * dialog while the model builds the charge, and hands the returned charge string to the view once
 * the dialog is closed.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.ICouponChargeModel;
import com.evrivex.upark.model.callback.OnGetChargeCallback;
import com.evrivex.upark.model.impl.CouponChargeModel;
import com.evrivex.upark.presenter.ICouponChargePresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IChargeView;

public class CouponChargePresenter extends HttpPresenter implements ICouponChargePresenter, OnGetChargeCallback {
    private IChargeView mIPingXXView;
    private ICouponChargeModel mICouponChargeModel;

    public CouponChargePresenter(Context context, IChargeView ibv) {
        super(context, ibv);
        mIPingXXView = ibv;
        mICouponChargeModel = new CouponChargeModel(this);
    }

    @Override
    public void doCouponCharge(int chargeAmount, String channel) {
        // Amount and channel go to the model unchanged; onGetServiceSuccess closes this dialog.
        showWaitDialog("正在生成订单");
        mICouponChargeModel.doCouponCharge(chargeAmount, channel, this);
    }

    public void checkResult() {

    }

    @Override
    public void onGetServiceSuccess(String s) {
        dismissWaitDialog();
        mIPingXXView.onGetChargeSuccess(s);
    }
}
