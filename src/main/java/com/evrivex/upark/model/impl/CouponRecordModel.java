/*
 * Fetches coupon park records with a GET to couponParkRecord and hands the list inside
 * CouponParkRecordInfo to an OnGetParkRecordCallback. The OK path delivers getParkRecord(). The
 * NoZero path delivers the server text after the base handling. The request runs synchronously
 * through executeSync.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ICouponRecordModel;
import com.evrivex.upark.model.callback.OnGetParkRecordCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.CouponParkRecordInfo;
import com.evrivex.upark.presenter.IHttpPresenter;

/**
 * 优停查询Model层
 */

public class CouponRecordModel extends BaseModel implements ICouponRecordModel {
    public CouponRecordModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void doGetCouponParkRecord(final OnGetParkRecordCallback couponAmountCallback) {
        String url = Constant.URL.getUrl(Constant.URL.couponParkRecord);
        JsonRequest<CouponParkRecordInfo> request = new JsonRequest<CouponParkRecordInfo>(url, CouponParkRecordInfo.class);
        request.setMethod(HttpMethods.Get);
        request.setHttpListener(new MyHttpListener<CouponParkRecordInfo>(mBasePresenter){
            @Override
            public void onSuccessOk(CouponParkRecordInfo o, Response<CouponParkRecordInfo> response) {
                // Only the record list leaves this method; the parsed entity's other fields are
                // dropped, and a null list is passed on unchanged.
                couponAmountCallback.onGetParkRecordSuccess(o.getParkRecord());
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<CouponParkRecordInfo> response) {
                // Base handling runs first, then onGetParkRecordNo gets the same resultInfo.
                super.onSuccessNoZero(resultInfo, response);
                couponAmountCallback.onGetParkRecordNo(resultInfo);
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
