/*
 * Wires the three views of a BookTipViewHolder. bind looks up each required view by its id in the
 * source, casts it to the field's type and stores it on the target, and unbind clears those same
 * fields.
 */
package com.evrivex.upark.ui.book;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class BookTipViewHolder$$ViewBinder<T extends BookTipViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.book_tip_togg, "field 'bookTipTogg'");
    target.bookTipTogg = finder.castView(view, R.id.book_tip_togg, "field 'bookTipTogg'");
    view = finder.findRequiredView(source, R.id.book_tip_switch, "field 'bookTipSwitch'");
    target.bookTipSwitch = finder.castView(view, R.id.book_tip_switch, "field 'bookTipSwitch'");
    view = finder.findRequiredView(source, R.id.book_tip_feedback, "field 'bookTipFeedback'");
    target.bookTipFeedback = finder.castView(view, R.id.book_tip_feedback, "field 'bookTipFeedback'");
  }

  /**
   * Nulling the fields drops the holder's references to the views, so bind must run again before
   * the fields are used.
   */
  @Override public void unbind(T target) {
    target.bookTipTogg = null;
    target.bookTipSwitch = null;
    target.bookTipFeedback = null;
  }
}
