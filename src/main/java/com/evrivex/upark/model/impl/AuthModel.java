/*
 * Wraps three remote-authorisation calls: granting a mobile number access to a lock, listing
 * current grants, and cancelling a grant. Each builds a JsonRequest against its own Constant.URL
 * endpoint, attaches a MyHttpListener bound to the presenter, and runs it with executeSync, so
 * results come back through the passed callback rather than as a return value. Grant and cancel
 * both send the same ImpowerParams(mobile, lockId) body by POST, while the list call is a GET with
 * no parameters.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IAuthModel;
import com.evrivex.upark.model.callback.OnAuthCallback;
import com.evrivex.upark.model.callback.OnImpowerCallback;
import com.evrivex.upark.model.callback.OnUnAuthCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.ImpowerListEntity;
import com.evrivex.upark.model.params.ImpowerParams;
import com.evrivex.upark.presenter.common.HttpPresenter;

/**
 * 远程授权model层
 */

public class AuthModel extends BaseModel implements IAuthModel{


    public AuthModel(HttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void authLock(String mobile, int lockId, final OnAuthCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.impower);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url, BaseEntity.class);
        request.setParamModel(new ImpowerParams(mobile, lockId));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity o, Response<BaseEntity> response) {
                // The reply body is ignored; the success entity is rebuilt from the mobile and
                // lockId the caller passed, which the anonymous listener captures.
                callback.onImpowerLockSuccess(new ImpowerEntity(mobile,lockId));
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<BaseEntity> response) {
                // The base listener's handling runs before the caller is told of the failure
                // through resultInfo.
                super.onSuccessNoZero(resultInfo, response);
                callback.onImpowerLockFailed(resultInfo);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }

    @Override
    public void getImpowerList(final OnImpowerCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.impowerList);
        JsonRequest<ImpowerListEntity> request = new JsonRequest<ImpowerListEntity>(url, ImpowerListEntity.class);
        request.setMethod(HttpMethods.Get);
        request.setHttpListener(new MyHttpListener<ImpowerListEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(ImpowerListEntity o, Response<ImpowerListEntity> response) {
                callback.onGetImpowerSuccess(o);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }

    @Override
    public void unAuthLock(String mobile, int lockId, final OnUnAuthCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.impowerCancel);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url, BaseEntity.class);
        request.setParamModel(new ImpowerParams(mobile, lockId));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity o, Response<BaseEntity> response) {
                // As in authLock, the result comes from the arguments: lockId 7 gives an
                // ImpowerEntity holding the caller's mobile and 7, whatever the response body
                // holds.
                callback.onUnAuthLockSuccess(new ImpowerEntity(mobile,lockId));
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<BaseEntity> response) {
                super.onSuccessNoZero(resultInfo, response);
                callback.onUnAuthLockFailed(resultInfo);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
