/*
 * Handles the phone verification steps shared by the sign-up and reset models, which extend it.
 * sendCode asks the server to send a code to a phone number, and checkCode submits that phone and
 * code for validation. Both build a POST to a Constant.URL endpoint, attach a MyHttpListener bound
 * to the presenter and execute it synchronously through the presenter's Http client. Results
 * travel back only through the callback passed to each call.
 */
package com.evrivex.upark.model.impl.login;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ICheckModel;
import com.evrivex.upark.model.callback.OnCodeCallback;
import com.evrivex.upark.model.callback.OnSendCodeCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.ValidatorEntity;
import com.evrivex.upark.model.params.CheckCodeParams;
import com.evrivex.upark.model.params.PhoneParams;
import com.evrivex.upark.presenter.common.HttpPresenter;

/**
 * 校验相关的Model
 */
public class CheckModel extends BaseModel implements ICheckModel {

    /**
     * Takes the concrete HttpPresenter type, which the subclasses pass up through super.
     */
    public CheckModel(HttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void sendCode(String phone ,final OnSendCodeCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.validator);
        JsonRequest<ValidatorEntity> request = new JsonRequest<>(url, ValidatorEntity.class);
        request.setParamModel(new PhoneParams(phone));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<ValidatorEntity>(mBasePresenter) {
            // sendCode hooks onSuccess rather than onSuccessOk and passes the entity's desc text
            // on without checking any result code itself.
            @Override
            public void onSuccess(ValidatorEntity jsonTResponse, Response<ValidatorEntity> response) {
                super.onSuccess(jsonTResponse, response);
                callback.getValidatorSuccess(jsonTResponse.getDesc());
            }

            @Override
            public void onSuccessNoZero(String reason, Response<ValidatorEntity> response) {
                callback.getValidatorFailed(reason);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }

    @Override
    public void checkCode(String phone, String code, final OnCodeCallback checkCodeCallback) {
        String url = Constant.URL.getUrl(Constant.URL.checkCode);
        JsonRequest<ValidatorEntity> request = new JsonRequest<>(url, ValidatorEntity.class);
        // Phone and code go into CheckCodeParams unchecked, so empty strings are sent as they are.
        request.setParamModel(new CheckCodeParams(phone, code));
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<ValidatorEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(ValidatorEntity s, Response<ValidatorEntity> response) {
                checkCodeCallback.checkCodeSuccess();
            }

            @Override
            public void onSuccessNoZero(String reason, Response<ValidatorEntity> response) {
                // The base hook runs before checkCodeFailed receives the server's reason.
                super.onSuccessNoZero(reason, response);
                checkCodeCallback.checkCodeFailed(reason);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
