/*
 * Reports a lock state change to the server and relays the result to OnLockChangeCallback. The
 * lock mac, name and status are packed into LockStatusChangeParams and posted. A non-zero server
 * answer and a transport failure both end in changeStatusFailed: the first passes the server's
 * reason, the second the exception message. The caller therefore handles a single failure path.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ILockStatusChangeModel;
import com.evrivex.upark.model.callback.OnLockChangeCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.LockStatusChangeParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class LockStatusChageModel extends BaseModel implements ILockStatusChangeModel {
    public LockStatusChageModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void doChangeLockState(String lockmac,String lockname,int status,final OnLockChangeCallback callback) {


        String url = Constant.URL.getUrl(Constant.URL.lockStatusChange);
        JsonRequest<BaseEntity> request = new JsonRequest<>(url, BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        // status is passed through as given, with no range check here.
        request.setParamModel(new LockStatusChangeParams(lockmac,lockname,status));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                callback.changeLockSuccess();
            }

            @Override
            public void onSuccessNoZero(String reason, Response<BaseEntity> response) {
                super.onSuccessNoZero(reason, response);
                callback.changeStatusFailed(reason);
            }

            @Override
            public void onFailure(HttpException e, Response<BaseEntity> response) {
                // After the base handling, the HttpException's message becomes the failure reason.
                // It may be null if the exception carries no message.
                super.onFailure(e, response);
                callback.changeStatusFailed(e.getMessage());
            }
        });

        mBasePresenter.getHttp().executeSync(request);
    }
}
