/*
 * POSTs an order id and a channel string to the couponCharge endpoint and passes the raw response
 * text to the callback. It uses a StringRequest, unlike the JSON models here, so no entity parsing
 * or result-code split happens. Reading the string is left to whoever implements
 * OnGetChargeCallback.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ICouponChargeModel;
import com.evrivex.upark.model.callback.OnGetChargeCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.CouponChargeParams;
import com.evrivex.upark.presenter.IHttpPresenter;

/**
 * 免费停车请求model层
 */

public class CouponChargeModel extends BaseModel implements ICouponChargeModel {
    public CouponChargeModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void doCouponCharge(int order, String channel,final OnGetChargeCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.couponCharge);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post);
        request.setParamModel(new CouponChargeParams(order,channel));
        request.setHttpListener(new MyHttpListener<String>(mBasePresenter) {
            @Override
            public void onSuccess(String s, Response<String> response) {
                // Only onSuccess is overridden, so onGetServiceSuccess is the sole callback this
                // model ever invokes.
                super.onSuccess(s, response);
                callback.onGetServiceSuccess(s);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
