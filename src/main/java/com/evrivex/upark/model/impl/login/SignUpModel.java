/*
 * Registers a new account by posting three values to the register endpoint: the phone, an MD5
 * digest of the password and the verification value. Extending CheckModel lets the same object
 * send and check codes before signUp. The callback hears signUpSuccess or, after base handling,
 * signUpFailed with the server's reason.
 */
package com.evrivex.upark.model.impl.login;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ISignUpModel;
import com.evrivex.upark.model.callback.OnSignUpCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.params.RegisterParams;
import com.evrivex.upark.presenter.common.HttpPresenter;

public class SignUpModel extends CheckModel implements ISignUpModel {

    public SignUpModel(HttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void signUp(String phone, String pwd,String check, final OnSignUpCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.registerAdd);
        JsonRequest<BaseEntity> request = new JsonRequest<>(url, BaseEntity.class);
        // Only the password is hashed; phone and check are sent as given.
        String md5Str = StringUtill.getMD5Str(pwd);
        request.setMethod(HttpMethods.Post);
        request.setParamModel(new RegisterParams(phone, md5Str,check));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                callback.signUpSuccess();
            }

            @Override
            public void onSuccessNoZero(String reason, Response<BaseEntity> response) {
                // The base hook runs first, then signUpFailed gets the reason.
                super.onSuccessNoZero(reason, response);
                callback.signUpFailed(reason);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
