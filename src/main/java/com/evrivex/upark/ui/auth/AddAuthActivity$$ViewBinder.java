/*
 * Binds the add-grant screen's tip text and mobile input to AddAuthActivity's fields after the
 * parent binder has bound the toolbar views, and clears both fields again on unbind.
 */
package com.evrivex.upark.ui.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class AddAuthActivity$$ViewBinder<T extends com.evrivex.upark.ui.auth.AddAuthActivity> extends com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView throws an exception naming the field when the layout lacks this id, so a
    // layout change fails at bind time instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.add_tip, "field 'addTip'");
    target.addTip = finder.castView(view, R.id.add_tip, "field 'addTip'");
    view = finder.findRequiredView(source, R.id.add_mobile, "field 'addMobile'");
    target.addMobile = finder.castView(view, R.id.add_mobile, "field 'addMobile'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.addTip = null;
    target.addMobile = null;
  }
}
