/*
 * Implements the device-lock model with POST requests whose JSON responses are reported back to
 * the presenter. Each method builds its URL from Constant.URL and attaches a listener that casts
 * mBasePresenter to DevicePresenter, so the presenter passed in must be one. The request is then
 * run with executeSync on the presenter's HTTP client, blocking the calling thread until it
 * finishes.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.data.Json;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IDeviceModel;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.AppLock;
import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.params.StatusInfoParams;
import com.evrivex.upark.presenter.IHttpPresenter;
import com.evrivex.upark.presenter.Lock.DevicePresenter;

import java.util.List;

public class DeviceModel extends BaseModel implements IDeviceModel{


    public DeviceModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }


    @Override
    public void getOwnLock() {
        String url= Constant.URL.getUrl(Constant.URL.userLock);
        // The response body is parsed into AppLock; on success only its getUserLockInfo() result
        // reaches the presenter.
        JsonRequest<AppLock> request=new JsonRequest<AppLock>(url,AppLock.class);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<AppLock>(mBasePresenter) {
            @Override
            public void onSuccessOk(AppLock userLockInfo, Response<AppLock> response) {//成功
                ((DevicePresenter)mBasePresenter).getUserLockSuccess(userLockInfo.getUserLockInfo());
            }

            @Override
            public void onFailure(HttpException e, Response<AppLock> response) {
                // Base failure handling runs first, then the presenter is told the fetch failed.
                super.onFailure(e, response);
                ((DevicePresenter)mBasePresenter).getUserLockFailed();//失败
            }
        });
        // Synchronous, so the listener has already fired when this returns.
        mBasePresenter.getHttp().executeSync(request);
    }

    @Override
    public void updateLockStatus(List<LockStatusEntity> statusEntityList) {
        String url= Constant.URL.getUrl(Constant.URL.uploadLockStatus);
        JsonRequest<BaseEntity> request=new JsonRequest<BaseEntity>(url,BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        // The whole list is serialized into one JSON string and sent as a single parameter, so an
        // empty list is still uploaded.
        String s = Json.get().toJson(statusEntityList);
        request.setParamModel(new StatusInfoParams(s));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity baseEntity, Response<BaseEntity> response) {//成功
                ((DevicePresenter)mBasePresenter).onUpdataLockStatusSueccess();
            }

            @Override
            public void onFailure(HttpException e, Response<BaseEntity> response) {
                // As in getOwnLock, base handling runs before the presenter hears of the failure.
                super.onFailure(e, response);
                ((DevicePresenter)mBasePresenter).onUpdataLockStatusFailed();//失败
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
