/*
 * Cancels a lock order by POSTing its integer order id to the cancelOrderLock endpoint. Success is
 * reported with no data, and failure with the server's result text. The request runs synchronously
 * through the presenter's HTTP client.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ICancelOrderLockModel;
import com.evrivex.upark.model.callback.OnCancelOrderLockCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.OrderParams;
import com.evrivex.upark.presenter.common.HttpPresenter;

public class CancelOrderModel extends BaseModel implements ICancelOrderLockModel {


    public CancelOrderModel(HttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void cancelOrderLock(int order, final OnCancelOrderLockCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.cancelOrderLock);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url, BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        request.setParamModel(new OrderParams(order));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity o, Response<BaseEntity> response) {
                // The parsed BaseEntity is dropped, so callers get no updated order data from this
                // call, only the fact that it succeeded.
                callback.cancelOrderLockSuccess();
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<BaseEntity> response) {
                // Base handling runs before cancelOrderLockFailed, so both react to the same
                // resultInfo.
                super.onSuccessNoZero(resultInfo, response);
                callback.cancelOrderLockFailed(resultInfo);
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
