/*
 * Backs the personal-centre screen with logout and the upload of a client id. It extends
 * CurrentParkingModel, so that model's requests are also available. Its constructor takes only a
 * PersonalCenterPresenter, which the logout listener relies on when it casts the stored presenter
 * back. Both methods build a request, run it on the shared http client and reply only on the ok
 * path.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IPersonalCenterModel;
import com.evrivex.upark.model.callback.OnTransCidCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.params.TransferCidParams;
import com.evrivex.upark.presenter.impl.PersonalCenterPresenter;

public class PersonalCenterModel extends CurrentParkingModel implements IPersonalCenterModel {
    public PersonalCenterModel(PersonalCenterPresenter mBasePresenter) {
        super(mBasePresenter);
    }



    @Override
    public void logout() {
        String url = Constant.URL.getUrl(Constant.URL.logout);
        JsonRequest<BaseEntity> request = new JsonRequest<BaseEntity>(url,BaseEntity.class);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            // The stored presenter is cast back to PersonalCenterPresenter to reach logoutSuccess.
            // The constructor's parameter type keeps this cast valid.
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                ((PersonalCenterPresenter)mBasePresenter).logoutSuccess();

            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }

    @Override
    public void setTransferCid(String cid,final OnTransCidCallback callback) {
        String url= Constant.URL.getUrl(Constant.URL.transferCID);
        JsonRequest<BaseEntity> request = new JsonRequest<>(url,BaseEntity.class);

        // No method is set on this request, so it goes out with the request library's default
        // method.
        request.setParamModel(new TransferCidParams(cid));
        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                callback.onUpdateCid();
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
