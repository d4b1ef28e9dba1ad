/*
 * Binds LockAuthFragment's recyclerView field to the view with id recycler_View inside the given
 * source, and clears it again on unbind so the fragment drops its reference to that view.
 */
package com.evrivex.upark.ui.device.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;

public class LockAuthFragment$$ViewBinder<T extends LockAuthFragment> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recycler_View, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recycler_View, "field 'recyclerView'");
  }

  @Override public void unbind(T target) {
    target.recyclerView = null;
  }
}
