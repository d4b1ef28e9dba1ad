/*
 * Loads the current parking record with a GET to getCurrentParking. It reports either the parsed
 * CurrentParkingEntity or a bare signal that there is none. The NoZero path drops resultInfo after
 * the base handling and calls CurrentParkingNo with no arguments, so callers get no reason text.
 * The request runs synchronously through the presenter's HTTP client.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ICurrentModel;
import com.evrivex.upark.model.callback.OnCurrentParkingCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.CurrentParkingEntity;
import com.evrivex.upark.presenter.IHttpPresenter;

/**
 * 远程开关当前停车场信息请求Model层
 */

public class CurrentParkingModel extends BaseModel implements ICurrentModel{

    public CurrentParkingModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void getCurrentParking(final OnCurrentParkingCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.getCurrentParking);
        JsonRequest<CurrentParkingEntity> request = new JsonRequest<CurrentParkingEntity>(url, CurrentParkingEntity.class);
        request.setMethod(HttpMethods.Get);
        request.setHttpListener(new MyHttpListener<CurrentParkingEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(CurrentParkingEntity o, Response<CurrentParkingEntity> response) {
                // An OK reply is passed on whole without any check of its contents, so an entity
                // with empty fields still counts as success.
                callback.getCurrentParkingSuccess(o);
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<CurrentParkingEntity> response) {
                super.onSuccessNoZero(resultInfo, response);
                callback.CurrentParkingNo();
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
