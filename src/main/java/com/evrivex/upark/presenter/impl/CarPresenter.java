/*
 * Routes the car screen's actions to four separate models and forwards each result to one
 * ICarView: unbinding a car by plate, looking up car info, and reading or setting the ordered car
 * for a property. The presenter is both caller and callback. It passes itself to every model's
 * constructor and again with each request, so each result method below is invoked by a model.
 * Request methods open a wait dialog where they need one, and result methods close it before
 * handing data to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.ICheckCarModel;
import com.evrivex.upark.model.IGetOrderCarModel;
import com.evrivex.upark.model.IRelieveCarModel;
import com.evrivex.upark.model.ISetOrderCarModel;
import com.evrivex.upark.model.callback.OnCheckCarCallback;
import com.evrivex.upark.model.callback.OnRelieveCarCallback;
import com.evrivex.upark.model.callback.OrderCarCallback;
import com.evrivex.upark.model.entity.CarInfoEntity;
import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.model.impl.CheckCarModel;
import com.evrivex.upark.model.impl.GetOrderCarModel;
import com.evrivex.upark.model.impl.RelieveCarModel;
import com.evrivex.upark.model.impl.SetOrderCarModel;
import com.evrivex.upark.presenter.ICheckCarinfoPresenter;
import com.evrivex.upark.presenter.IGetOrderCarPresenter;
import com.evrivex.upark.presenter.IReleaseCarPresenter;
import com.evrivex.upark.presenter.ISetOrderCarPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.ICarView;

public class CarPresenter extends HttpPresenter implements IReleaseCarPresenter, ICheckCarinfoPresenter
        , IGetOrderCarPresenter, ISetOrderCarPresenter, OrderCarCallback, OnRelieveCarCallback, OnCheckCarCallback {
    /**
     * The screen that receives every result; the same object is also handed to the superclass.
     */
    private ICarView mICarView;

    private IRelieveCarModel mIRelieveCarModel;
    private ICheckCarModel mICheckCarModel;
    private IGetOrderCarModel mIGetOrderCarModel;
    private ISetOrderCarModel mISetOrderCarModel;

    public CarPresenter(Context context, ICarView ibv) {
        super(context, ibv);
        mICarView = ibv;
        // mICarView is assigned before any model is built, so a callback made by a model already
        // finds the view set.
        mIRelieveCarModel = new RelieveCarModel(this);
        mICheckCarModel = new CheckCarModel(this);
        mIGetOrderCarModel = new GetOrderCarModel(this);
        mISetOrderCarModel = new SetOrderCarModel(this);
    }

    @Override
    public void didReleaseCar(String carLicens) {
        // Opens the dialog through the view directly; relieveCarSuccess closes it.
        mICarView.showWaitDialog("正在删除车辆");
        mIRelieveCarModel.relieveCar(carLicens, this);
    }

    @Override
    public void relieveCarSuccess() {
        mICarView.dismissWaitDialog();
        mICarView.relieveCarSuccess();
    }


    @Override
    public void doCheckCarInfo() {
        showWaitDialog("正在查询");
        mICheckCarModel.checkCarInfo(this);
    }

    @Override
    public void checkCarInfoSuccess(CarInfoEntity carInfoEntity) {
        mICarView.dismissWaitDialog();
        mICarView.checkCarInfoSuccess(carInfoEntity);
    }

    @Override
    public void checkCarInfoNo() {
        mICarView.dismissWaitDialog();
        mICarView.checkCarInfoNo();
    }

    @Override
    public void doGetOrderCar() {
        // No wait dialog is opened here, yet both result methods for this request dismiss one.
        mIGetOrderCarModel.getOrderCar(this);
    }

    @Override
    public void getOrderCarSuccess(GetOrderCarEntity getOrderCarEntity) {
        mICarView.dismissWaitDialog();
        mICarView.getOrderCarSuccess(getOrderCarEntity);
    }

    @Override
    public void getOrderCarFail(String reason) {
        mICarView.dismissWaitDialog();
        mICarView.getOrderCarFail(reason);
    }

    @Override
    public void doSetOrderCar(int propertyId) {
        mISetOrderCarModel.setOrderCar(propertyId, this);
    }

    @Override
    public void setOrderCarSuccess() {
        mICarView.dismissWaitDialog();
        mICarView.setOrderCarSuccess();
    }

    @Override
    public void noInternet() {
        // Forwards straight to the view and, unlike the other results, leaves the wait dialog
        // untouched.
        mICarView.noInternet();
    }


}
