/*
 * Posts a licence plate to the relieve-car endpoint and reports success to the supplied callback.
 * The request is built, given its listener, then run through the presenter's Http client. Only the
 * success hook is overridden. Any other outcome is left to MyHttpListener's own handling with the
 * presenter, so the callback never hears of it.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IRelieveCarModel;
import com.evrivex.upark.model.callback.OnRelieveCarCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.RelieveCarParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class RelieveCarModel extends BaseModel implements IRelieveCarModel {
    public RelieveCarModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void relieveCar(String licence_plate, final OnRelieveCarCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.relieveCar);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url, BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        // The plate goes into RelieveCarParams, which serves as the POST parameter model; it is
        // sent without any check here.
        request.setParamModel(new RelieveCarParams(licence_plate));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                callback.relieveCarSuccess();
            }
        });
        // The request runs synchronously, so the listener has to be attached before this call or
        // it would not see the result.
        mBasePresenter.getHttp().executeSync(request);
    }
}
