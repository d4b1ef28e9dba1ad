/*
 * Binds a lock to the current user by POSTing its number to the userBindLock endpoint. It reports
 * either the parsed UserBindLocksEntity or the server's failure text through OnBindLockCallback.
 * The request runs with executeSync on the presenter's HTTP client, so the outcome arrives through
 * the listener rather than as a return value.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IBindLockModel;
import com.evrivex.upark.model.callback.OnBindLockCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.UserBindLocksEntity;
import com.evrivex.upark.model.params.UserBindLockParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class BindLockModel extends BaseModel implements IBindLockModel {


    public BindLockModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void bindLock(String lockNum, final OnBindLockCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.userBindLock);
        JsonRequest<UserBindLocksEntity> request = new JsonRequest<UserBindLocksEntity>(url, UserBindLocksEntity.class);
        request.setMethod(HttpMethods.Post);
        // lockNum is sent as given inside UserBindLockParams; nothing is validated before the
        // request.
        request.setParamModel(new UserBindLockParams(lockNum));
        request.setHttpListener(new MyHttpListener<UserBindLocksEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(UserBindLocksEntity o, Response<UserBindLocksEntity> response) {
                callback.onUserBindLockSuccess(o);
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<UserBindLocksEntity> response) {
                // super runs first, so the base listener's reaction to the failure comes before
                // onUserBindLockFailed.
                super.onSuccessNoZero(resultInfo, response);
                callback.onUserBindLockFailed(resultInfo);
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
