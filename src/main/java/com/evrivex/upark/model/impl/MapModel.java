/*
 * Loads the parking properties in a city. It extends DesCheckModel, so the same object also offers
 * the reservation check. Its own method, getPropertyByCity, posts the city code and passes the
 * parsed AreaPropertyEntity to OnPropertyByCityCallback.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IMapModel;
import com.evrivex.upark.model.callback.OnPropertyByCityCallback;
import com.evrivex.upark.model.entity.AreaPropertyEntity;
import com.evrivex.upark.model.params.GetAreaInfoParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class MapModel extends DesCheckModel implements IMapModel{
    public MapModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void getPropertyByCity(String city_code,final OnPropertyByCityCallback callback) {

        String url= Constant.URL.getUrl(Constant.URL.getPropertyByCity);
        JsonRequest<AreaPropertyEntity> request = new JsonRequest<AreaPropertyEntity>(url, AreaPropertyEntity.class);
        request.setMethod(HttpMethods.Post);
        // The city code is sent as given in GetAreaInfoParams, with no empty or null check here.
        request.setParamModel(new GetAreaInfoParams(city_code));
        request.setHttpListener(new MyHttpListener<AreaPropertyEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(AreaPropertyEntity s, Response<AreaPropertyEntity> response) {
                // Only the ok outcome reaches the callback; no failure method of the callback is
                // called by this listener.
                callback.getAreaPropertySuccess(s);
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }


}
