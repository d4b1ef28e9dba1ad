/*
 * Fetches the news list and delivers it straight to NewsPresenter. Unlike the other models here,
 * it takes no callback. The constructor accepts only a NewsPresenter, and that is what keeps the
 * cast in onSuccessOk valid.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.INewsModel;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.NewListEntity;
import com.evrivex.upark.presenter.impl.NewsPresenter;

public class NewsModel extends BaseModel implements INewsModel {



    public NewsModel(NewsPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void getNewsList() {
        String url = Constant.URL.getUrl(Constant.URL.newsList);

        JsonRequest<NewListEntity> request = new JsonRequest<>(url,NewListEntity.class);

        request.setMethod(HttpMethods.Get);

        request.setHttpListener(new MyHttpListener<NewListEntity>(mBasePresenter) {
            // The presenter stored by BaseModel is cast back to NewsPresenter so that its
            // getNewsListSuccess method can be called.
            @Override
            public void onSuccessOk(NewListEntity s, Response<NewListEntity> response) {
                ((NewsPresenter)mBasePresenter).getNewsListSuccess(s);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
