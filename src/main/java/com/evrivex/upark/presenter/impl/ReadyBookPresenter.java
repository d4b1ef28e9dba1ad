/*
 * Backs the booking screen. It loads the cars the user can book with and reserves a lock for the
 * selected car, reading the car, property and end time from the view. A reservation is sent only
 * when checkCar accepts the car id. Both models report back to this presenter, which passes the
 * results to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IGetOrderCarModel;
import com.evrivex.upark.model.IOrderLockModel;
import com.evrivex.upark.model.callback.OnGetOrderCarCallback;
import com.evrivex.upark.model.callback.OnOrderLockCallback;
import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.impl.GetOrderCarModel;
import com.evrivex.upark.model.impl.OrderLockModel;
import com.evrivex.upark.presenter.IGetOrderCarPresenter;
import com.evrivex.upark.presenter.IOrderLockPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IReadyBookView;

public class ReadyBookPresenter extends HttpPresenter implements IOrderLockPresenter,IGetOrderCarPresenter, OnOrderLockCallback,OnGetOrderCarCallback {

    private IReadyBookView mIReadyBookView;
    private IOrderLockModel mIOrderLockModel;
    private IGetOrderCarModel mIGetOrderCarModel;

    public ReadyBookPresenter(Context mContext, IReadyBookView mICommonView) {
        super(mContext, mICommonView);
        this.mIReadyBookView = mICommonView;
        this.mIGetOrderCarModel = new GetOrderCarModel(this);
        this.mIOrderLockModel = new OrderLockModel(this);
    }

    @Override
    public void doGetOrderCar() {
        mIGetOrderCarModel.getOrderCar(this);
    }

    /**
     * 预定车位锁，结束时间在所选结束时间上再加60秒
     */
    @Override
    public void doOrderLock() {
        int carId = mIReadyBookView.getCarID();
        int propertyId = mIReadyBookView.getPropertyID();
        // A car id of zero or below stops here with a toast, so no wait dialog is shown and no
        // request is sent. The property id is passed on unchecked.
        if (checkCar(carId)){
            mIReadyBookView.showWaitDialog("正在预定车位锁");
            // For example, a chosen end of 1000 seconds is sent as 1060. The 60L keeps the sum in
            // long arithmetic even if the view returns an int.
            long endTime = mIReadyBookView.getEndTimeSec()+60L;
            mIOrderLockModel.orderLock(carId, propertyId, endTime, this);
        }
    }

    /**
     * Returns true for any positive id, and for -1 or 0 returns false after showing the toast.
     */
    public boolean checkCar(int carId){
        boolean chosen = true;

        if (carId<=0){
            showToast("请选择车辆");
            chosen = false;
        }

        return chosen;
    }

    @Override
    public void getOrderCarSuccess(GetOrderCarEntity s) {
        mIReadyBookView.getOrderCarSuccess(s);
    }

    @Override
    public void getOrderCarFail(String reason) {
        // Only the fact of failure reaches the view; the reason text is not passed on.
        mIReadyBookView.getOrderCarFail();
    }

    @Override
    public void orderLockSuccess(OrderApplyInfo s) {

        mIReadyBookView.orderLockSuccess(s);

    }

    @Override
    public void orderLockFailed(String reason) {
        // The failure reason is placed first in the string array given to the alert dialog.
        mIReadyBookView.showAlertDialog(null,true,new String[]{reason,"好吧"});
    }


}
