/*
 * Backs the parking-detail screen with three requests. It refreshes the parking state of one car,
 * obtains the coupon value usable for a property and plate, and requests a payment charge for a
 * parking record with that coupon applied. Each request goes to its own model, which calls back
 * into this presenter. The presenter then closes the wait dialog where one was opened and forwards
 * the result to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.ICouponAmountModel;
import com.evrivex.upark.model.IParkByCarModel;
import com.evrivex.upark.model.IPingPayModel;
import com.evrivex.upark.model.callback.OnGetCouponAmountCallback;
import com.evrivex.upark.model.callback.OnParkByCarCallback;
import com.evrivex.upark.model.callback.PingXXCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.entity.CouponAmountEntitiy;
import com.evrivex.upark.model.entity.socket.ParkByCarEntity;
import com.evrivex.upark.model.impl.CouponAmountModel;
import com.evrivex.upark.model.impl.ParkByCarModel;
import com.evrivex.upark.model.impl.PingPayModel;
import com.evrivex.upark.presenter.ICouponAmountPresenter;
import com.evrivex.upark.presenter.IParkByCarPresenter;
import com.evrivex.upark.presenter.IPingParkPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IParkDetailView;

public class ParkDetailPresenter extends HttpPresenter implements IParkByCarPresenter, IPingParkPresenter, ICouponAmountPresenter,
        OnParkByCarCallback, PingXXCallback, OnGetCouponAmountCallback {
    private IParkDetailView mIParkDetailView;
    private IParkByCarModel mIParkByCarModel;
    private IPingPayModel mIPingPayModel;
    private ICouponAmountModel mICouponAmountModel;

    public ParkDetailPresenter(Context context, IParkDetailView ICommonView) {
        super(context, ICommonView);
        mIParkDetailView = ICommonView;
        mIParkByCarModel = new ParkByCarModel(this);
        mIPingPayModel = new PingPayModel(this);
        mICouponAmountModel = new CouponAmountModel(this);
    }

    @Override
    public void doParkByCar(String carNum) {
        showWaitDialog("正在刷新");
        mIParkByCarModel.getParkByCar(carNum, this);
    }

    @Override
    public void getCurrentParkByCarSuccess(ParkByCarEntity parkByCarEntity) {
        dismissWaitDialog();
        mIParkDetailView.getCurrentParkingSuccess(parkByCarEntity);
    }

    @Override
    public void CurrentParkingNo() {
        // The no-parking result closes the dialog opened in doParkByCar, just as the success path
        // does.
        dismissWaitDialog();
        mIParkDetailView.getCurrentParkingNo();
    }

    @Override
    public void getPayCharge(int parkingId, String channel, int amount, int couponAmount) {
        showWaitDialog("正在生成订单");
        // the coupon is only deducted when it does not exceed the amount
        if (couponAmount <= amount) {
            amount = amount - couponAmount;
        }
        // The reduced amount and the original couponAmount are both sent. For amount 500 and
        // coupon 200 the model gets 300 and 200, while a coupon of 600 leaves the amount at 500.
        mIPingPayModel.getPayCharge(parkingId, channel, amount, couponAmount, this);
    }

    @Override
    public void onGetChargeSuccess(BaseEntity baseEntity, String charge) {
        // Closes the "generating order" dialog opened in getPayCharge and forwards the charge.
        dismissWaitDialog();
        mIParkDetailView.getPayChargeSuccess(baseEntity, charge);
    }

    @Override
    public void doGetCouponAmount(int propertyId, String licencePlate) {
        // Runs without a wait dialog, so neither result method closes one; a failure only shows
        // the message as an error toast.
        mICouponAmountModel.doCouponAmount(propertyId, licencePlate, this);
    }

    @Override
    public void onGetCouponAmount(CouponAmountEntitiy couponAmountEntitiy) {
        mIParkDetailView.getCouponAmountSuccess(couponAmountEntitiy.getCouponAmount());
    }

    @Override
    public void onGetCouponAmountFailed(String message) {
        showBigErrorToast(message);
    }
}
