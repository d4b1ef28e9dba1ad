package com.evrivex.upark.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class ToolBarActivity$$ViewBinder<T extends ToolBarActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = finder.castView(view, R.id.toolbar, "field 'toolbar'");
  }

  @Override public void unbind(T target) {
    target.toolbar = null;
  }
}
