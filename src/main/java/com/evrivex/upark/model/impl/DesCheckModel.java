/*
 * Asks the server whether the current user holds a reservation and reports the answer through
 * OnDestineCheckCallback. destineCheck posts to the destineCheck URL. MyHttpListener then routes
 * either the parsed OrderEntity to onSuccessOk or a reason string to onSuccessNoZero. The request
 * runs on the presenter's http client via executeSync.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IDestineCheckModel;
import com.evrivex.upark.model.callback.OnDestineCheckCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.OrderEntity;
import com.evrivex.upark.presenter.IHttpPresenter;

public class DesCheckModel extends BaseModel implements IDestineCheckModel {
    public DesCheckModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void destineCheck(final OnDestineCheckCallback checkCallback) {
        String url = Constant.URL.getUrl(Constant.URL.destineCheck);
        JsonRequest<OrderEntity> request = new JsonRequest<>(url,OrderEntity.class);

        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<OrderEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(OrderEntity s, Response<OrderEntity> response) {
                // The nested space's name and the space itself are copied onto the order-apply
                // info, so the callback gets them as direct fields. This step assumes the response
                // includes order-apply info that has a space.
                s.getOrderApplyInfo().setPropertyName(s.getOrderApplyInfo().getSpace().getName());
                s.getOrderApplyInfo().setSpaceInfo(s.getOrderApplyInfo().getSpace());
                checkCallback.checkHasDestine(s.getOrderApplyInfo());
            }

            @Override
            public void onSuccessNoZero(String reason, Response<OrderEntity> response) {
                // The base handling runs first. After that, a non-zero outcome is treated as the
                // user having no reservation, and the reason string is not passed on.
                super.onSuccessNoZero(reason, response);
                checkCallback.checkNoDestine();
            }
        });

        mBasePresenter.getHttp().executeSync(request);

    }
}
