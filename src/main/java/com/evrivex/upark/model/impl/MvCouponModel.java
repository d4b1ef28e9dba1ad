/*
 * Sends a coupon of the given amount and reports the result through OnBaseCallback's onDoSuccess
 * or onDoFailed. doMvCoupon picks one of two param models depending on the licence plate. It posts
 * to the mvCoupon URL and runs the request with the presenter's http client.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IMvCouponModel;
import com.evrivex.upark.model.callback.OnBaseCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.MvCouponParams;
import com.evrivex.upark.model.params.MvCouponToPhone;
import com.evrivex.upark.presenter.IHttpPresenter;

public class MvCouponModel extends BaseModel implements IMvCouponModel {
    public MvCouponModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void doMvCoupon(int amount, String licence_plate,String phone, final OnBaseCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.mvCoupon);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url,BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        // Without a licence plate the coupon goes to the phone number only
        if (licence_plate!=null&&!licence_plate.isEmpty()){
            // With a plate such as "A12345", MvCouponParams carries the amount, phone and plate.
            // Its argument order puts phone before plate, which differs from this method's
            // signature.
            request.setParamModel(new MvCouponParams(amount,phone,licence_plate));
        }
        else request.setParamModel(new MvCouponToPhone(amount,phone));

        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
             callback.onDoSuccess();
            }

            @Override
            public void onSuccessNoZero(String reason, Response<BaseEntity> response) {
                // The base handling runs before the server's reason is passed to onDoFailed.
                super.onSuccessNoZero(reason, response);
                callback.onDoFailed(reason);
            }
        });

        mBasePresenter.getHttp().executeSync(request);
    }
}
