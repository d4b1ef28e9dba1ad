/*
 * Sends the user's feedback text to the server and reports success through OnFeedBackCallback. The
 * text travels in a FeedbackParam on a GET to the feedback URL. Only the onSuccessOk path reaches
 * the callback; other outcomes get only MyHttpListener's own handling.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IFeedbackModel;
import com.evrivex.upark.model.callback.OnFeedBackCallback;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.params.FeedbackParam;
import com.evrivex.upark.presenter.IHttpPresenter;

public class FeedbackModel extends BaseModel implements IFeedbackModel{

    public FeedbackModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void feedback(String content,final OnFeedBackCallback callback) {
        JsonRequest<BaseEntity> request = new JsonRequest<>(Constant.URL.getUrl(Constant.URL.feedback),BaseEntity.class);
        // The content is sent as request parameters of the GET, and no check for empty or null
        // text is made here.
        request.setParamModel(new FeedbackParam(content));
        request.setMethod(HttpMethods.Get);

        request.setHttpListener(new MyHttpListener<BaseEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(BaseEntity s, Response<BaseEntity> response) {
                // No entity data is read, so any ok response counts as success.
                callback.feedbackSuccess();
            }


        });

        mBasePresenter.getHttp().executeSync(request);


    }
}
