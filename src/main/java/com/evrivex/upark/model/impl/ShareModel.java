/*
 * Submits a share window to the let-commit endpoint and routes the parsed LetCheckEntity back to
 * SharePresenter. The window is made of begin and end values plus a space id. The constructor
 * takes a SharePresenter rather than the general presenter interface, which is what makes the
 * casts inside the listener hold. A successful entity goes to commitShareSuccess, and a response
 * whose error field differs from Constant.ERROR.SUCCESS triggers commitShareFailed.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IShareModel;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.LetCheckEntity;
import com.evrivex.upark.model.params.LetCommitParams;
import com.evrivex.upark.presenter.impl.SharePresenter;

public class ShareModel extends BaseModel implements IShareModel {
    public ShareModel(SharePresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void commitShare(long begin, long end, int spaceId) {
        String url = Constant.URL.getUrl(Constant.URL.letCommit);
        JsonRequest<LetCheckEntity> request = new JsonRequest<LetCheckEntity>(url, LetCheckEntity.class);
        request.setMethod(HttpMethods.Post);
        request.setParamModel(new LetCommitParams(begin, end, spaceId));
        request.setHttpListener(new MyHttpListener<LetCheckEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(LetCheckEntity s, Response<LetCheckEntity> response) {
                ((SharePresenter)mBasePresenter).commitShareSuccess(s);
            }

            // The base onSuccess runs first, then the error code is checked here.
            @Override
            public void onSuccess(LetCheckEntity s, Response<LetCheckEntity> response) {
                super.onSuccess(s, response);
                // Any error value other than SUCCESS counts as a failure, so the presenter gets
                // commitShareFailed on top of whatever the base handler did.
                if(s.getError() != Constant.ERROR.SUCCESS) {
                    ((SharePresenter)mBasePresenter).commitShareFailed();
                }
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
