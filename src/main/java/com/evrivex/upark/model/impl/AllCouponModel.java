/*
 * Fetches the user's coupons with a GET to the getAllCoupons endpoint and hands the coupon list
 * from the parsed CouponInfo to the callback. The request runs through the presenter's HTTP client
 * with executeSync, so it completes on the calling thread.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IAllCouponModel;
import com.evrivex.upark.model.callback.OnGetAllCouponCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.CouponInfo;
import com.evrivex.upark.presenter.IHttpPresenter;

/**
 * 优惠券查询请求model层
 */

public class AllCouponModel extends BaseModel implements IAllCouponModel {

    public AllCouponModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void doGetAllCoupon(final OnGetAllCouponCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.getAllCoupons);
        JsonRequest<CouponInfo> request = new JsonRequest<CouponInfo>(url, CouponInfo.class);
        request.setMethod(HttpMethods.Get);
        request.setHttpListener(new MyHttpListener<CouponInfo>(mBasePresenter) {
            @Override
            public void onSuccess(CouponInfo s, Response<CouponInfo> response) {
                super.onSuccess(s, response);
                callback.onGetAllCouponSuccess(s.getCoupons());
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
