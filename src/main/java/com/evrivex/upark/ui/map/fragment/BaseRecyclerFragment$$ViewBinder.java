/*
 * Looks up the fragment's list and pull-to-refresh views by id, stores them in its public fields,
 * and clears those fields on unbind.
 */
package com.evrivex.upark.ui.map.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;

public class BaseRecyclerFragment$$ViewBinder<T extends BaseRecyclerFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // A required lookup fails when the inflated layout lacks recycler_View or swipe_layout.
    view = finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipe_layout, "field 'swipeLayout'");
    target.swipeLayout = finder.castView(view, R.id.swipe_layout, "field 'swipeLayout'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the references lets the old view tree be freed once the view is gone.
    target.recyclerView = null;
    target.swipeLayout = null;
  }
}
