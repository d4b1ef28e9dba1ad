/*
 * Changes the account password by POSTing the old and new passwords to the changePwd endpoint,
 * each MD5-hashed on the device first. Success and failure are reported through
 * OnChangePwdCallback, with the failure carrying the server's result text. The call runs
 * synchronously via executeSync.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IChangePwdModel;
import com.evrivex.upark.model.callback.OnChangePwdCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.ChangePwdParams;
import com.evrivex.upark.presenter.IHttpPresenter;

/**
 * 修改密码接口model层
 */

public class ChangePwdModel extends BaseModel implements IChangePwdModel {

    public ChangePwdModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void changePwd(String old_pwd, String pwd, final OnChangePwdCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.changePwd);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url, BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        // Both values pass through StringUtill.getMD5Str before being placed in ChangePwdParams,
        // so the request body holds only the hashes and never the strings the caller passed.
        String md5OldPwd = StringUtill.getMD5Str(old_pwd);
        String md5Pwd = StringUtill.getMD5Str(pwd);
        request.setParamModel(new ChangePwdParams(md5OldPwd, md5Pwd));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity o, Response<BaseEntity> response) {
                callback.changePwdSuccess();
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<BaseEntity> response) {
                // The base listener handles the failure first, then changePwdFailed receives the
                // same resultInfo.
                super.onSuccessNoZero(resultInfo, response);
                callback.changePwdFailed(resultInfo);
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
