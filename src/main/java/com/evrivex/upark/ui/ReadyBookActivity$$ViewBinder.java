/*
 * Binds the seven TextViews of ReadyBookActivity's layout to its fields, after the parent binder
 * has bound the toolbar views, and clears them again on unbind. Each lookup goes through
 * findRequiredView, so a layout that lacks one of these ids fails at bind time with the quoted
 * field name in the message instead of leaving a null field. The ids and fields do not all share a
 * name: read_end fills readEnd and ready_begin fills readBegin.
 */
package com.evrivex.upark.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class ReadyBookActivity$$ViewBinder<T extends ReadyBookActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds first, so the toolbar fields are ready before any of the screen's own views
    // are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ready_add_car, "field 'readyAddCar'");
    target.readyAddCar = finder.castView(view, R.id.ready_add_car, "field 'readyAddCar'");
    view = finder.findRequiredView(source, R.id.ready_car, "field 'readyCar'");
    target.readyCar = finder.castView(view, R.id.ready_car, "field 'readyCar'");
    view = finder.findRequiredView(source, R.id.ready_book_name, "field 'readyBookName'");
    target.readyBookName = finder.castView(view, R.id.ready_book_name, "field 'readyBookName'");
    view = finder.findRequiredView(source, R.id.ready_address, "field 'readyAddress'");
    target.readyAddress = finder.castView(view, R.id.ready_address, "field 'readyAddress'");
    view = finder.findRequiredView(source, R.id.read_end, "field 'readEnd'");
    target.readEnd = finder.castView(view, R.id.read_end, "field 'readEnd'");
    view = finder.findRequiredView(source, R.id.ready_begin, "field 'readBegin'");
    target.readBegin = finder.castView(view, R.id.ready_begin, "field 'readBegin'");
    view = finder.findRequiredView(source, R.id.ready_note, "field 'readyNote'");
    target.readyNote = finder.castView(view, R.id.ready_note, "field 'readyNote'");
  }

  @Override public void unbind(T target) {
    // Unbind mirrors bind: the parent clears its fields first, then each field bound above is
    // cleared so the activity no longer holds the views.
    super.unbind(target);

    target.readyAddCar = null;
    target.readyCar = null;
    target.readyBookName = null;
    target.readyAddress = null;
    target.readEnd = null;
    target.readBegin = null;
    target.readyNote = null;
  }
}
