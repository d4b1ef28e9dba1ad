/*
 * Requests a payment charge for an order or parking record and hands it to PingXXCallback. The id,
 * channel, amount and coupon amount are posted as PayChargeParams. The response is read as a raw
 * string so the body can be passed on unchanged. onSuccess is overridden so that each successful
 * HTTP response reaches the callback, whatever its error field says.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.data.Json;
import com.litesuits.http.request.StringRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IPingPayModel;
import com.evrivex.upark.model.callback.PingXXCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.PayChargeParams;
import com.evrivex.upark.presenter.IHttpPresenter;

import org.json.JSONObject;

public class PingPayModel extends BaseModel implements IPingPayModel {
    public PingPayModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }



    @Override
    public void getPayCharge(int OrderIdOrParkId, String channel, int amount,int couponAmount,final PingXXCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.orderpayCharge);

        StringRequest request = new StringRequest(url);
        request.setMethod(HttpMethods.Post);

        request.setParamModel(new PayChargeParams(OrderIdOrParkId,channel,amount,couponAmount));
        request.setHttpListener(new MyHttpListener<String>(mBasePresenter) {
            @Override
            public void onSuccessOk(String s, Response<String> response) {

            }

            @Override
            public void onSuccess(String s, Response<String> response) {
                // entity stays null in three cases: the body is not JSON, it has no integer error
                // field, or the error is negative. The callback must therefore accept a null
                // entity alongside the body.
                BaseEntity entity = null;
                try{
                  // For a body like {"error":0,...}, state is 0 and the entity is parsed; for
                  // {"error":-1}, it stays null.
                  int state = new JSONObject(s).getInt("error");
                    // Only a non-negative error code is parsed into an entity; the raw body is passed on either way
                    if (state>=0){
                        entity= Json.get().toObject(s,BaseEntity.class);
                    }

                }
                catch (Exception e){
                    e.printStackTrace();
                }
                callback.onGetChargeSuccess(entity,s);
            }
        });

        mBasePresenter.getHttp().executeSync(request);
    }
}
