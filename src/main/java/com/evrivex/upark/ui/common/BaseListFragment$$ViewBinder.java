/*
 * Connects BaseListFragment's three view fields to their layout ids. bind looks up list_recycler,
 * list_content and list_refresh in the source, fails if any is missing, and casts each into its
 * field. unbind sets the same three fields back to null.
 */
package com.evrivex.upark.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class BaseListFragment$$ViewBinder<T extends BaseListFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_recycler, "field 'listRecycler'");
    target.listRecycler = finder.castView(view, R.id.list_recycler, "field 'listRecycler'");
    view = finder.findRequiredView(source, R.id.list_content, "field 'listContent'");
    target.listContent = finder.castView(view, R.id.list_content, "field 'listContent'");
    view = finder.findRequiredView(source, R.id.list_refresh, "field 'listRefresh'");
    target.listRefresh = finder.castView(view, R.id.list_refresh, "field 'listRefresh'");
  }

  @Override
  public void unbind(T target) {
    target.listRecycler = null;
    target.listContent = null;
    target.listRefresh = null;
  }
}
