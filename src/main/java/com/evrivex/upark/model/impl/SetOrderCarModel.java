/*
 * Sends a car id to the set-order-car endpoint as a POST and tells the callback when the request
 * succeeded. It follows the same order of steps: build the request, attach the listener, then
 * execute. Failures and non-ok results have no override here and go to MyHttpListener with the
 * presenter, so the callback hears only of success.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ISetOrderCarModel;
import com.evrivex.upark.model.callback.OnSetOrderCarCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.SetOrderCarParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class SetOrderCarModel extends BaseModel implements ISetOrderCarModel {
    public SetOrderCarModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void setOrderCar(int carId, final OnSetOrderCarCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.setOrderCar);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url, BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        // carId goes unchecked into SetOrderCarParams, so a zero or negative id is sent as it is.
        request.setParamModel(new SetOrderCarParams(carId));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                callback.setOrderCarSuccess();
            }
        });
        // The request runs synchronously through the Http client shared via the presenter.
        mBasePresenter.getHttp().executeSync(request);
    }
}
