/*
 * Binds AuthActivity's pager, its two page-selecting radio buttons and the delete tip to the
 * layout after the parent binder handles the toolbar views. It nulls the same four fields on
 * unbind so they no longer point at the screen's views.
 */
package com.evrivex.upark.ui.auth;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class AuthActivity$$ViewBinder<T extends com.evrivex.upark.ui.auth.AuthActivity> extends com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Each view must exist in the layout. A missing id throws while binding instead of leaving a
    // null field.
    view = finder.findRequiredView(source, R.id.auth_vierpager, "field 'authVierpager'");
    target.authVierpager = finder.castView(view, R.id.auth_vierpager, "field 'authVierpager'");
    view = finder.findRequiredView(source, R.id.auth, "field 'auth'");
    target.auth = finder.castView(view, R.id.auth, "field 'auth'");
    view = finder.findRequiredView(source, R.id.auth_ed, "field 'authEd'");
    target.authEd = finder.castView(view, R.id.auth_ed, "field 'authEd'");
    view = finder.findRequiredView(source, R.id.tip_del, "field 'tipDel'");
    target.tipDel = finder.castView(view, R.id.tip_del, "field 'tipDel'");
  }

  @Override public void unbind(T target) {
    // The parent's fields are cleared first, then this class's four.
    super.unbind(target);

    target.authVierpager = null;
    target.auth = null;
    target.authEd = null;
    target.tipDel = null;
  }
}
