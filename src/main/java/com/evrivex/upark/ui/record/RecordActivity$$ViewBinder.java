/*
 * Binds RecordActivity's list, swipe-refresh layout and empty-state text by id on top of the
 * toolbar bindings done by the parent binder, and clears all of them on unbind.
 */
package com.evrivex.upark.ui.record;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class RecordActivity$$ViewBinder<T extends RecordActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Parent bindings run first so the toolbar fields are set before this activity's own fields.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.record_view, "field 'recordView'");
    target.recordView = finder.castView(view, R.id.record_view, "field 'recordView'");
    view = finder.findRequiredView(source, R.id.record_swipe, "field 'recordSwipe'");
    target.recordSwipe = finder.castView(view, R.id.record_swipe, "field 'recordSwipe'");
    view = finder.findRequiredView(source, R.id.empty_text, "field 'emptyText'");
    target.emptyText = finder.castView(view, R.id.empty_text, "field 'emptyText'");
  }

  @Override public void unbind(T target) {
    // Parent fields are cleared before these three.
    super.unbind(target);

    target.recordView = null;
    target.recordSwipe = null;
    target.emptyText = null;
  }
}
