/*
 * Coordinates the parking screen. It sends three kinds of request to their models: the user's
 * current parking, the parking record for a given plate, and binding a car. Each model reply comes
 * back to this presenter, which passes it on to the view. Every model is built with this presenter
 * as its callback, and the current-parking and plate requests also pass it on each call. The plate
 * lookup and the bind request show a wait dialog first, and their result callbacks dismiss it.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.litesuits.http.response.Response;
import com.evrivex.upark.model.IBindCarModel;
import com.evrivex.upark.model.ICurrentModel;
import com.evrivex.upark.model.IParkByCarModel;
import com.evrivex.upark.model.callback.OnBindCarCallback;
import com.evrivex.upark.model.callback.OnCurrentParkingCallback;
import com.evrivex.upark.model.callback.OnParkByCarCallback;
import com.evrivex.upark.model.entity.BindCarEntity;
import com.evrivex.upark.model.entity.CarInfoEntity;
import com.evrivex.upark.model.entity.CurrentParkingEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.model.entity.socket.ParkByCarEntity;
import com.evrivex.upark.model.impl.BindCarModel;
import com.evrivex.upark.model.impl.CurrentParkingModel;
import com.evrivex.upark.model.impl.ParkByCarModel;
import com.evrivex.upark.presenter.IBindCarPresenter;
import com.evrivex.upark.presenter.ICurrentParkPresenter;
import com.evrivex.upark.presenter.IParkByCarPresenter;
import com.evrivex.upark.view.IParkCarView;

public class ParkPresenter extends CarPresenter implements IParkByCarPresenter, ICurrentParkPresenter,IBindCarPresenter, OnCurrentParkingCallback, OnParkByCarCallback,OnBindCarCallback {

    /**
     * Holds the same view object that is handed to the superclass, typed as IParkCarView so the
     * parking-specific view calls can be reached.
     */
    private IParkCarView mIParkCarView;
    private IParkByCarModel mIParkByCarModel;
    private ICurrentModel mICurrentModel;
    private IBindCarModel mIBindCarModel;

    public ParkPresenter(Context mContext, IParkCarView mICommonView) {
        super(mContext, mICommonView);
        this.mIParkCarView = mICommonView;
        this.mICurrentModel = new CurrentParkingModel(this);
        this.mIParkByCarModel = new ParkByCarModel(this);
        this.mIBindCarModel = new BindCarModel(this);
    }

    @Override
    public void doCurrentParking() {
        // No wait dialog is shown for this request, and its result arrives through
        // getCurrentParkingSuccess.
        mICurrentModel.getCurrentParking(this);
    }

    @Override
    public void checkCarInfoSuccess(CarInfoEntity s) {
        mIParkCarView.checkCarInfoSuccess(s);
    }

    @Override
    public void doParkByCar(String carNum) {
        // The dialog stays up until getCurrentParkByCarSuccess or CurrentParkingNo dismisses it.
        mIParkCarView.showWaitDialog("正在检查停车记录");
        mIParkByCarModel.getParkByCar(carNum, this);
    }

    @Override
    public void getCurrentParkingSuccess(CurrentParkingEntity s) {
        mIParkCarView.getCurrentParkingSuccess(s);
    }

    /**
     * Prefers the booking record over the plain parking record. If both getOrderParkInfo and
     * getParkInfo are non-null, only the booking record reaches the view, and if both are null the
     * no-parking path runs. The entity itself must be non-null, or the first getter throws a
     * NullPointerException.
     */
    @Override
    public void getCurrentParkByCarSuccess(ParkByCarEntity entity) {
        mIParkCarView.dismissWaitDialog();
        OrderApplyInfo info = entity.getOrderParkInfo();
        ParkInfoEntity entities = entity.getParkInfo();
        if (info != null) {
            mIParkCarView.getCurrentParkingSuccess(info);
        } else if (entities != null) {
            mIParkCarView.getCurrentParkingSuccess(entities);
        } else {
            // Reuses the no-record callback, so both ways of finding nothing end in the same view
            // call.
            CurrentParkingNo();
        }
    }

    @Override
    public void CurrentParkingNo() {
        mIParkCarView.dismissWaitDialog();
        mIParkCarView.getCurrentParkingNo();
    }

    @Override
    public void onSuccessOK(Object o, Response response) {

    }

    @Override
    public void doBindCar(String num) {
        showWaitDialog("正在绑定车辆");
        // The second argument is a fixed "0". The result comes back through bindCarsSuccess or
        // bindCarsFailed, and both of them dismiss the wait dialog.
        mIBindCarModel.bindCar(num,"0",this);
    }

    @Override
    public void bindCarsSuccess(BindCarEntity s) {
        mIParkCarView.dismissWaitDialog();
        mIParkCarView.bindCarSuccess(s);
    }

    @Override
    public void bindCarsFailed(String reason) {
        mIParkCarView.dismissWaitDialog();
        mIParkCarView.bindCarsFailed(reason);
    }
}
