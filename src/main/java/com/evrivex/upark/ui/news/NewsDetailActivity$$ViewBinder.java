package com.evrivex.upark.ui.news;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class NewsDetailActivity$$ViewBinder<T extends NewsDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.news_web, "field 'newsWeb'");
    target.newsWeb = finder.castView(view, R.id.news_web, "field 'newsWeb'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.newsWeb = null;
  }
}
