/*
 * Resets the password for a mobile number using a verification code. Because it inherits from
 * CheckModel, the same object also offers sendCode and checkCode for the earlier steps. Both
 * password entries are MD5-hashed via StringUtill before sending. The callback hears success, or
 * the server's reason on a non-zero result.
 */
package com.evrivex.upark.model.impl.login;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IResetModel;
import com.evrivex.upark.model.callback.OnResetPwdCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.params.ResetPwdParam;
import com.evrivex.upark.presenter.common.HttpPresenter;

public class ResetModel extends CheckModel implements IResetModel {

    public ResetModel(HttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void resetPwd(String mobile, String identify, String pwd, String pwdAgain, final OnResetPwdCallback callback) {
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(Constant.URL.getUrl(Constant.URL.resetPwd),  BaseEntity.class);
        // Each entry is hashed on its own; equal inputs give equal digests, so a mismatch still
        // reaches the server as two different hashes.
        String pwdMd5 = StringUtill.getMD5Str(pwd);
        String rePwdMd5 = StringUtill.getMD5Str(pwdAgain);
        // The argument order differs from the method signature: the code (identify) moves to the
        // last position in ResetPwdParam.
        request.setParamModel(new ResetPwdParam(mobile, pwdMd5, rePwdMd5, identify));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                callback.resetPwdSuccess();
            }

            @Override
            public void onSuccessNoZero(String reason, Response<BaseEntity> response) {
                // The base hook runs first, then resetPwdFail gets the reason text.
                super.onSuccessNoZero(reason, response);
                callback.resetPwdFail(reason);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
