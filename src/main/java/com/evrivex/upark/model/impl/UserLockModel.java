/*
 * Requests the locks tied to the current user with a parameterless POST and hands a non-empty list
 * of UserLockEntity to the callback. Three outcomes end in the same onGetUserLockFailedOrNo call:
 * an empty list, a missing list and a transport failure. Through this callback, callers therefore
 * cannot tell "no locks" from "request failed".
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IUserLockModel;
import com.evrivex.upark.model.callback.OnGetUserLockCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.AppLock;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.presenter.IHttpPresenter;

import java.util.List;

public class UserLockModel extends BaseModel implements IUserLockModel {


    public UserLockModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void getUseLock(final OnGetUserLockCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.userLock);
        JsonRequest<AppLock> request = new JsonRequest<AppLock>(url, AppLock.class);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<AppLock>(mBasePresenter) {
            @Override
            public void onSuccessOk(AppLock s, Response<AppLock> response) {
                List<UserLockEntity> userLockInfoEntities = s.getUserLockInfo();
                // Null is checked before size, so a response without the field takes the
                // failed-or-no path instead of throwing; a list of one or more entries counts as
                // success.
                if(userLockInfoEntities == null || userLockInfoEntities.size() == 0) {
                    callback.onGetUserLockFailedOrNo();
                } else {
                    callback.onGetUserLockSuccess(s.getUserLockInfo());
                }
            }

            @Override
            public void onFailure(HttpException e, Response<AppLock> response) {
                // super.onFailure runs first, so the base handling with the presenter still
                // happens before the callback is told.
                super.onFailure(e, response);
                callback.onGetUserLockFailedOrNo();
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
