/*
 * Attaches the choice screen's lock list and swipe-refresh container to the activity's fields, and
 * clears them again on unbind so the activity no longer holds those views. Both methods call the
 * parent first, so the toolbar views are handled before this screen's own.
 */
package com.evrivex.upark.ui.choice;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class ChoiceActivity$$ViewBinder<T extends ChoiceActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.choice_locklist, "field 'choiceLocklist'");
    target.choiceLocklist = finder.castView(view, R.id.choice_locklist, "field 'choiceLocklist'");
    view = finder.findRequiredView(source, R.id.choice_swipe, "field 'choiceSwipe'");
    target.choiceSwipe = finder.castView(view, R.id.choice_swipe, "field 'choiceSwipe'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.choiceLocklist = null;
    target.choiceSwipe = null;
  }
}
