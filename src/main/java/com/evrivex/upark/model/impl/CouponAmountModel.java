/*
 * Requests the couponAmount endpoint by GET with a coupon id and a licence plate. On the OK path
 * the parsed CouponAmountEntitiy goes to onGetCouponAmount. On the NoZero path the base listener
 * runs first, then onGetCouponAmountFailed receives the server text. Everything runs synchronously
 * via executeSync on the presenter's client.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ICouponAmountModel;
import com.evrivex.upark.model.callback.OnGetCouponAmountCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.CouponAmountEntitiy;
import com.evrivex.upark.model.params.CouponAmountParams;
import com.evrivex.upark.presenter.IHttpPresenter;

/**
 * 优惠券查询请求model层
 */

public class CouponAmountModel extends BaseModel implements ICouponAmountModel {

    public CouponAmountModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void doCouponAmount(int couponId, String licence, final  OnGetCouponAmountCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.couponAmount);
        JsonRequest<CouponAmountEntitiy> request = new JsonRequest<CouponAmountEntitiy>(url, CouponAmountEntitiy.class);
        request.setMethod(HttpMethods.Get);
        // couponId and licence are passed unchecked, so a zero id or an empty licence is sent as
        // is.
        request.setParamModel(new CouponAmountParams(couponId,licence));
        request.setHttpListener(new MyHttpListener<CouponAmountEntitiy>(mBasePresenter){
            @Override
            public void onSuccessOk(CouponAmountEntitiy o, Response<CouponAmountEntitiy> response) {
                callback.onGetCouponAmount(o);
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<CouponAmountEntitiy> response) {
                // super runs before the failure callback, so the base listener's reaction always
                // comes first.
                super.onSuccessNoZero(resultInfo, response);
                callback.onGetCouponAmountFailed(resultInfo);
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
