/*
 * Binds the news list and pull-to-refresh views onto a NewsActivity by resource id on top of the
 * toolbar bindings, and clears both fields again on unbind.
 */
package com.evrivex.upark.ui.news;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class NewsActivity$$ViewBinder<T extends NewsActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the toolbar fields are set before this class adds its own.
    super.bind(finder, target, source);

    View view;
    // A required view that is missing throws, and the quoted field name appears in that error.
    view = finder.findRequiredView(source, R.id.news_recycler, "field 'newsRecycler'");
    target.newsRecycler = finder.castView(view, R.id.news_recycler, "field 'newsRecycler'");
    view = finder.findRequiredView(source, R.id.refresh_layout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refresh_layout, "field 'refreshLayout'");
  }

  @Override public void unbind(T target) {
    // The parent clears its fields first, then this class nulls its own.
    super.unbind(target);

    // Nulling drops the activity's references to the views once they are unbound.
    target.newsRecycler = null;
    target.refreshLayout = null;
  }
}
