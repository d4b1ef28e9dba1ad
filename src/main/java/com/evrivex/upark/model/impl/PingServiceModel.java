/*
 * Requests a service-fee charge for an order and passes the raw response body to PingXXCallback.
 * The order id, channel and amount are posted as OrderpayChargeParams. Here amount is a String,
 * unlike the int amounts of the payment charge.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IPingServiceFeeModel;
import com.evrivex.upark.model.callback.PingXXCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.OrderpayChargeParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class PingServiceModel extends BaseModel implements IPingServiceFeeModel {
    public PingServiceModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void getServiceCharge(int order, String channel, String amount, final PingXXCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.serviceCharge);
        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post);

        // amount is forwarded as given, with no parsing or range check.
        request.setParamModel(new OrderpayChargeParams(order,channel,amount));
        request.setHttpListener(new MyHttpListener<String>(mBasePresenter) {
            @Override
            public void onSuccessOk(String s, Response<String> response) {

            }

            @Override
            public void onSuccess(String s, Response<String> response) {
                // No entity is parsed: the callback receives null together with the body, whatever
                // the error field inside it says.
                callback.onGetChargeSuccess(null,s);
            }
        });

        mBasePresenter.getHttp().executeSync(request);
    }


}
