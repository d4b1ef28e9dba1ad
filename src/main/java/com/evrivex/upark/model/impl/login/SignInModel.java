/*
 * Logs a user in by posting the phone number and an MD5 digest of the password to the login-check
 * endpoint. The parsed LoginEntity goes to loginSuccess. A non-zero server result gives
 * loginFailed with the reason, after the base hook runs. The plain password is only passed to
 * StringUtill.getMD5Str and is never placed in the request itself.
 */
package com.evrivex.upark.model.impl.login;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ISignInModel;
import com.evrivex.upark.model.callback.OnSignInCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.LoginEntity;
import com.evrivex.upark.model.params.LoginParams;
import com.evrivex.upark.presenter.IHttpPresenter;

public class SignInModel extends BaseModel implements ISignInModel {
    public SignInModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void signIn(String phone, String userPwd, final OnSignInCallback signInCallback) {
        String url = Constant.URL.getUrl(Constant.URL.loginCheck);
        JsonRequest<LoginEntity> request = new JsonRequest<>(url, LoginEntity.class);
        request.setMethod(HttpMethods.Post);
        String md5Str = StringUtill.getMD5Str(userPwd);
        request.setParamModel(new LoginParams(phone, md5Str));
        request.setHttpListener(new MyHttpListener<LoginEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(LoginEntity s, Response<LoginEntity> response) {
                // The whole LoginEntity is handed over, so the caller decides what to keep from
                // it.
                signInCallback.loginSuccess(s);
            }

            @Override
            public void onSuccessNoZero(String reason, Response<LoginEntity> response) {
                super.onSuccessNoZero(reason, response);
                // super runs before the callback, keeping the base handling of non-zero results
                // with the presenter.
                signInCallback.loginFailed(reason);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
