/*
 * Places an order that reserves a parking lock and reports the order to OnOrderLockCallback.
 * orderLock posts the car id, property id and end time as OrderLockParams to the orderLockNew URL.
 * On success it flattens the order's space data before calling the callback. On a non-zero outcome
 * it passes the server's reason to orderLockFailed.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IOrderLockModel;
import com.evrivex.upark.model.callback.OnOrderLockCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.OrderLockEntity;
import com.evrivex.upark.model.params.OrderLockParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class OrderLockModel extends BaseModel implements IOrderLockModel {
    public OrderLockModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }




    @Override
    public void orderLock(int car_id, int property_id, long end, final OnOrderLockCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.orderLockNew);
        JsonRequest<OrderLockEntity> request = new JsonRequest<>(url,OrderLockEntity.class);
        request.setMethod(HttpMethods.Post);
        // end is passed as a long with no conversion or check here.
        request.setParamModel(new OrderLockParams(car_id,property_id,end));
        request.setHttpListener(new MyHttpListener<OrderLockEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(OrderLockEntity s, Response<OrderLockEntity> response) {
                // As in the reservation check, the space's name and the space itself are copied
                // onto the order info, so the callback gets them directly. This assumes the
                // response includes order info with a space.
                s.getOrderInfo().setPropertyName(s.getOrderInfo().getSpace().getName());
                s.getOrderInfo().setSpaceInfo(s.getOrderInfo().getSpace());
                callback.orderLockSuccess(s.getOrderInfo());
            }

            @Override
            public void onSuccessNoZero(String reason, Response<OrderLockEntity> response) {
                super.onSuccessNoZero(reason, response);
                callback.orderLockFailed(reason);
            }
        });

        mBasePresenter.getHttp().executeSync(request);
    }
}
