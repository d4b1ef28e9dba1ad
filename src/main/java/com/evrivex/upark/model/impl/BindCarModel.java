/*
 * Binds a car to the user by POSTing the licence plate and car number to the enterCarInfo
 * endpoint. A MyHttpListener tied to the presenter maps the reply. The OK path passes the parsed
 * BindCarEntity to bindCarsSuccess. The NoZero path runs the base handling and then calls
 * bindCarsFailed with the server's result text. The call runs synchronously via executeSync.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IBindCarModel;
import com.evrivex.upark.model.callback.OnBindCarCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.BindCarEntity;
import com.evrivex.upark.model.params.BindCarParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class BindCarModel extends BaseModel implements IBindCarModel{

    public BindCarModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }
    @Override
    public void bindCar(String licencePlate, String carNo, final OnBindCarCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.enterCarInfo);
        JsonRequest<BindCarEntity> request = new JsonRequest<BindCarEntity>(url, BindCarEntity.class);
        request.setMethod(HttpMethods.Post);
        // These setters only configure the request; nothing is sent until executeSync runs it, so
        // their order among themselves does not matter.
        request.setParamModel(new BindCarParams(licencePlate,carNo));
        request.setHttpListener(new MyHttpListener<BindCarEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BindCarEntity o, Response<BindCarEntity> response) {
                callback.bindCarsSuccess(o);
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<BindCarEntity> response) {
                super.onSuccessNoZero(resultInfo, response);
                callback.bindCarsFailed(resultInfo);
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
