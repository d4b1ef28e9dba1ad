/*
 * Uploads a batch of lock status entries. The list is turned into a JSON string with litesuits
 * Json and sent as a single StatusInfoParams field in a POST. The callback hears success from
 * onSuccessOk and failure from onFailure, after the base failure handling runs. Results that reach
 * neither hook produce no callback call.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.data.Json;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IUpdateLockStatusModel;
import com.evrivex.upark.model.callback.OnUpdateStatusCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.params.StatusInfoParams;
import com.evrivex.upark.presenter.IHttpPresenter;

import java.util.List;

public class UpdateLockStatusModel extends BaseModel implements IUpdateLockStatusModel {
    public UpdateLockStatusModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void updateLockStatus(List<LockStatusEntity> params, final OnUpdateStatusCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.uploadLockStatus);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url, BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        // Serialising here means the server receives one string parameter holding the whole array;
        // two entries, for example, become a single JSON array text of two objects.
        String json = Json.get().toJson(params);
        request.setParamModel(new StatusInfoParams(json));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                callback.onUpdateStatusSuccess();
            }

            @Override
            public void onFailure(HttpException e, Response<BaseEntity> response) {
                super.onFailure(e, response);
                // e.getMessage() may be null, so the callback must accept a null reason.
                callback.onUpdateStatusFailed(e.getMessage());
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
