/*
 * Looks up the current parking session for a licence plate number. The plate goes in CarNumParams
 * on a POST. An ok answer passes the ParkByCarEntity to getCurrentParkByCarSuccess. A non-zero
 * answer is read as no current parking and calls CurrentParkingNo. A transport failure gets only
 * the base listener's handling, and the callback is not called in that case.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IParkByCarModel;
import com.evrivex.upark.model.callback.OnParkByCarCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.socket.ParkByCarEntity;
import com.evrivex.upark.model.params.CarNumParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class ParkByCarModel extends BaseModel implements IParkByCarModel {
    public ParkByCarModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void getParkByCar(String car_num, final OnParkByCarCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.getParkByCar);
        JsonRequest<ParkByCarEntity> request = new JsonRequest<>(url,ParkByCarEntity.class);
        request.setMethod(HttpMethods.Post);
        request.setParamModel(new CarNumParams(car_num));
        request.setHttpListener(new MyHttpListener<ParkByCarEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(ParkByCarEntity s, Response<ParkByCarEntity> response) {
                callback.getCurrentParkByCarSuccess(s);
            }

            @Override
            public void onSuccessNoZero(String reason, Response<ParkByCarEntity> response) {
                super.onSuccessNoZero(reason, response);
                // The reason string is dropped, so every non-zero outcome is treated the same as
                // no active parking.
                callback.CurrentParkingNo();
            }

            @Override
            public void onFailure(HttpException e, Response<ParkByCarEntity> response) {
                super.onFailure(e, response);
            }
        });

        mBasePresenter.getHttp().executeSync(request);
    }
}
