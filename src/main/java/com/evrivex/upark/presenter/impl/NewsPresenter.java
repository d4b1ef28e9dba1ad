/*
 * Loads the news list under a wait dialog. On success it wraps the news items in a new adapter and
 * hands that adapter to the view for its list. The presenter also listens for item clicks on that
 * adapter and passes the clicked entry back to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.INewsModel;
import com.evrivex.upark.model.callback.OnGetNewsCallback;
import com.evrivex.upark.model.entity.NewListEntity;
import com.evrivex.upark.model.impl.NewsModel;
import com.evrivex.upark.presenter.INewsPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.ui.news.NewsAdapter;
import com.evrivex.upark.view.INewsView;

public class NewsPresenter extends HttpPresenter implements INewsPresenter, OnGetNewsCallback, NewsAdapter.onCarViewClickListener {
    private INewsModel mINewsModel;
    private INewsView mINewsView;

    public NewsPresenter(Context context, INewsView ICommonView) {
        super(context, ICommonView);
        mINewsModel = new NewsModel(this);
        mINewsView = ICommonView;
    }

    @Override
    public void didGetNewsList() {
        mINewsView.showWaitDialog("整在获取新闻列表");
        // No callback is passed with the request, so the model can report only to the presenter
        // handed to its constructor.
        mINewsModel.getNewsList();
    }

    @Override
    public void getNewsListSuccess(NewListEntity newListEntity) {
        mINewsView.onGetNewsListSuccess();
        NewsAdapter mNewsAdapter = new NewsAdapter(newListEntity.getNews(), this, getContext());
        mNewsAdapter.setmOnCarViewClickListener(this);
        mINewsView.setRecycerAdapter(mNewsAdapter);
    }

    @Override
    public void onCarViewClick(NewListEntity.NewsEntity newsEntity) {
        mINewsView.onCarViewClick(newsEntity);
    }
}
