/*
 * Fetches records from the opRecord URL with a GET. On an ok answer it passes the parsed
 * OpRecordEntity to OnRecordCallback. When the server answers non-zero, it calls onRecoredFailed
 * with no arguments. The request is run through the presenter's shared http client.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IRecordModel;
import com.evrivex.upark.model.callback.OnRecordCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.OpRecordEntity;
import com.evrivex.upark.presenter.IHttpPresenter;

public class RecordModel extends BaseModel implements IRecordModel {
    public RecordModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void opRecord(final OnRecordCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.opRecord);
        JsonRequest<OpRecordEntity> request = new JsonRequest<>(url,OpRecordEntity.class);
        request.setMethod(HttpMethods.Get);

        request.setHttpListener(new MyHttpListener<OpRecordEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(OpRecordEntity s, Response<OpRecordEntity> response) {
                callback.opRecordSuccess(s);
            }

            @Override
            public void onSuccessNoZero(String reason, Response<OpRecordEntity> response) {
                // The base handling runs first. The reason string is not forwarded, so the
                // callback learns only that the fetch failed.
                super.onSuccessNoZero(reason, response);
            callback.onRecoredFailed();
            }
        });

        mBasePresenter.getHttp().executeSync(request);
    }
}
