/*
 * Shows the news list as an INewsView backed by a NewsPresenter. onCreate builds the presenter and
 * hands it to the layout call, shows a wait dialog and requests the list. Pull-to-refresh repeats
 * that request. The view callbacks install the adapter and stop the refresh spinner. Tapping a
 * card opens NewsDetailActivity with the item's URL and marks the item read.
 */
package com.evrivex.upark.ui.news;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MenuItem;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.model.entity.NewListEntity;
import com.evrivex.upark.presenter.impl.NewsPresenter;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.INewsView;

public class NewsActivity extends ToolBarActivity implements INewsView, SwipeRefreshLayout.OnRefreshListener {
    private NewsPresenter mPresenter;
    @Bind(R.id.news_recycler)
    RecyclerView newsRecycler;
    @Bind(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before the next call, because setContentView takes it as an
        // argument.
        mPresenter=new NewsPresenter(getApplicationContext(),this);
        setContentView(R.layout.activity_news,mPresenter);
        showWaitDialog("正在获取新闻列表");
        // The @Bind fields are first read here, after the layout call above.
        refreshLayout.setOnRefreshListener(this);
        mPresenter.didGetNewsList();
    }
    @Override
    public void onRefresh() {
        // Each pull repeats the full list request; the spinner stays on until
        // onGetNewsListSuccess.
        mPresenter.didGetNewsList();
    }

    @Override
    public void onGetNewsListSuccess() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onCarViewClick(NewListEntity.NewsEntity item) {
        Intent intent=new Intent(this,NewsDetailActivity.class);
        intent.putExtra("URLStr",item.getUrl());
        // The entity is the same object the adapter keeps in its list, so its unread icon is
        // hidden the next time that row is bound.
        item.setIsRead(1);
        startActivity(intent);
    }

    @Override
    public void setRecycerAdapter(NewsAdapter adapter) {
        // The list scrolls vertically and is built with the application context.
        LinearLayoutManager manager=new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        newsRecycler.setLayoutManager(manager);
        newsRecycler.setAdapter(adapter);

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }
}
