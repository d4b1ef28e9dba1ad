/*
 * Drives a booking's detail screen: cancelling the booking, creating a payment charge for parking
 * or for a service fee, checking whether a reservation is active, and looking up the coupon
 * amount. Each model is built with this presenter and is also handed it on each call, so results
 * land in the callback methods here, which close the wait dialog where one was opened and pass the
 * outcome to the detail view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.ICancelOrderLockModel;
import com.evrivex.upark.model.ICouponAmountModel;
import com.evrivex.upark.model.IDestineCheckModel;
import com.evrivex.upark.model.IPingPayModel;
import com.evrivex.upark.model.IPingServiceFeeModel;
import com.evrivex.upark.model.callback.OnCancelOrderLockCallback;
import com.evrivex.upark.model.callback.OnDestineCheckCallback;
import com.evrivex.upark.model.callback.OnGetCouponAmountCallback;
import com.evrivex.upark.model.callback.PingXXCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.entity.CouponAmountEntitiy;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.impl.CancelOrderModel;
import com.evrivex.upark.model.impl.CouponAmountModel;
import com.evrivex.upark.model.impl.DesCheckModel;
import com.evrivex.upark.model.impl.PingPayModel;
import com.evrivex.upark.model.impl.PingServiceModel;
import com.evrivex.upark.presenter.ICancelOrderLockPresenter;
import com.evrivex.upark.presenter.ICouponAmountPresenter;
import com.evrivex.upark.presenter.IPingParkPresenter;
import com.evrivex.upark.presenter.IPingServicePresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IBookDetailView;

public class BookDetailPresenter extends HttpPresenter implements ICancelOrderLockPresenter, IPingServicePresenter, IPingParkPresenter, ICouponAmountPresenter,OnCancelOrderLockCallback, PingXXCallback, OnDestineCheckCallback,OnGetCouponAmountCallback {
    private IBookDetailView mOrderDetailView;
    private ICancelOrderLockModel mICancelOrderLockModel;
    private IPingPayModel mIPingPayModel;
    private IPingServiceFeeModel mIPingServiceFeeModel;
    private IDestineCheckModel mIDestineCheckModel;
    private ICouponAmountModel mICouponAmountModel;

    public BookDetailPresenter(Context context, IBookDetailView mOrderDetailView) {
        super(context, mOrderDetailView);
        this.mOrderDetailView = mOrderDetailView;
        mICancelOrderLockModel = new CancelOrderModel(this);
        mIPingPayModel = new PingPayModel(this);
        mIPingServiceFeeModel = new PingServiceModel(this);
        mIDestineCheckModel = new DesCheckModel(this);
        mICouponAmountModel = new CouponAmountModel(this);
    }

    @Override
    public void doCancelOrderLock(int order) {
        mOrderDetailView.showWaitDialog("正在取消预定");
        mICancelOrderLockModel.cancelOrderLock(order,this);
    }

    @Override
    public void cancelOrderLockSuccess() {
        mOrderDetailView.dismissWaitDialog();
        mOrderDetailView.cancelOrderLockSuccess();
    }

    /**
     * The reason is not shown; the view only gets its failure hook after the dialog closes.
     */
    @Override
    public void cancelOrderLockFailed(String reason) {
        mOrderDetailView.dismissWaitDialog();
        mOrderDetailView.cancelOrderLockFailed();
    }

    /**
     * The coupon is taken off only when it does not exceed the amount: amount 1000 with coupon 300
     * sends 700, while coupon 1200 on amount 1000 leaves 1000; the coupon value itself is passed
     * on unchanged either way.
     */
    @Override
    public void getPayCharge(int parkingId, String channel,  int amount,int couponAmount) {
        mOrderDetailView.showWaitDialog("正在生成订单");
        if (couponAmount <= amount) {
            amount = amount - couponAmount;
        }
        mIPingPayModel.getPayCharge(parkingId, channel,amount, couponAmount,this);
    }



    /**
     * The amount is a string and goes to the service-fee model as given, with no coupon step.
     */
    @Override
    public void getServiceCharge(int order, String channel, String amount) {
        mOrderDetailView.showWaitDialog("正在生成订单");
        mIPingServiceFeeModel.getServiceCharge(order,channel,amount,this);
    }

    @Override
    public void onGetChargeSuccess(BaseEntity entity, String chargeObject) {
        mOrderDetailView.dismissWaitDialog();
        mOrderDetailView.getPayChargeSuccess(entity,chargeObject);
    }

    public void doDestineCheck() {
        mOrderDetailView.showWaitDialog("正在检查停车状态");
        mIDestineCheckModel.destineCheck(this);
    }

    /**
     * Either outcome of the reservation check closes the dialog opened by doDestineCheck before
     * the view is told.
     */
    @Override
    public void checkHasDestine(OrderApplyInfo s) {
        mOrderDetailView.dismissWaitDialog();
        mOrderDetailView.checkHasDestine(s);
    }

    @Override
    public void checkNoDestine() {
        mOrderDetailView.dismissWaitDialog();
        mOrderDetailView.checkNoDestine();
    }

    /**
     * No wait dialog is opened here, so neither coupon callback closes one; a failure is reported
     * as a big error toast carrying the model's reason.
     */
    @Override
    public void doGetCouponAmount(int propertyId, String plateNumber) {
        mICouponAmountModel.doCouponAmount(propertyId,plateNumber,this);
    }

    @Override
    public void onGetCouponAmount(CouponAmountEntitiy entitiy) {
        mOrderDetailView.getCouponAmountSuccess(entitiy.getCouponAmount());
    }

    @Override
    public void onGetCouponAmountFailed(String reason) {
        showBigErrorToast(reason);
    }
}
