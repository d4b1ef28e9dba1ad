/*
 * Binds the four date and time TextViews of a TimeChoiceBaseActivity to their layout ids, on top
 * of what the parent toolbar binder binds, and clears them again on unbind.
 */
package com.evrivex.upark.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class TimeChoiceBaseActivity$$ViewBinder<T extends com.evrivex.upark.ui.common.TimeChoiceBaseActivity> extends com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the toolbar activity's own views are set before these four.
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field name in its message if the layout has no view
    // with this id; castView then gives it the field's TextView type.
    view = finder.findRequiredView(source, R.id.time_calendar_begin, "field 'timeCalendarBegin'");
    target.timeCalendarBegin = finder.castView(view, R.id.time_calendar_begin, "field 'timeCalendarBegin'");
    view = finder.findRequiredView(source, R.id.time_calendar_end, "field 'timeCalendarEnd'");
    target.timeCalendarEnd = finder.castView(view, R.id.time_calendar_end, "field 'timeCalendarEnd'");
    view = finder.findRequiredView(source, R.id.time_time_begin, "field 'timeTimeBegin'");
    target.timeTimeBegin = finder.castView(view, R.id.time_time_begin, "field 'timeTimeBegin'");
    view = finder.findRequiredView(source, R.id.time_time_end, "field 'timeTimeEnd'");
    target.timeTimeEnd = finder.castView(view, R.id.time_time_end, "field 'timeTimeEnd'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling the fields leaves the activity with no references to the bound views.
    target.timeCalendarBegin = null;
    target.timeCalendarEnd = null;
    target.timeTimeBegin = null;
    target.timeTimeEnd = null;
  }
}
