/*
 * Fetches the car tied to the user's order with a GET request. On an ok answer it hands the parsed
 * GetOrderCarEntity to OnGetOrderCarCallback; on a non-zero answer it passes the server's reason
 * string instead. The request is built, given its listener and then run through the presenter's
 * http client.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IGetOrderCarModel;
import com.evrivex.upark.model.callback.OnGetOrderCarCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.presenter.IHttpPresenter;

public class GetOrderCarModel extends BaseModel implements IGetOrderCarModel {
    public GetOrderCarModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void getOrderCar(final OnGetOrderCarCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.getOrderCar);
        // GetOrderCarEntity.class tells the JSON request which type to parse the response body
        // into before the listener sees it.
        JsonRequest<GetOrderCarEntity> request = new JsonRequest<GetOrderCarEntity>(url,GetOrderCarEntity.class);
        request.setMethod(HttpMethods.Get);

        request.setHttpListener(new MyHttpListener<GetOrderCarEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(GetOrderCarEntity s, Response<GetOrderCarEntity> response) {
                callback.getOrderCarSuccess(s);
            }

            @Override
            public void onSuccessNoZero(String reason, Response<GetOrderCarEntity> response) {
                // The base listener runs first, then the reason is forwarded unchanged to
                // getOrderCarFail.
                super.onSuccessNoZero(reason, response);
                callback.getOrderCarFail(reason);
            }


        });

        mBasePresenter.getHttp().executeSync(request);
    }
}
