/*
 * Extends the toolbar activity's binding. bind lets the parent bind its fields first, then looks
 * up drawer_layout and navigation and fails if either is missing. unbind clears the parent's
 * fields and then these two.
 */
package com.evrivex.upark.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class DrawerBaseActivity$$ViewBinder<T extends DrawerBaseActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.navigation, "field 'navigation'");
    target.navigation = finder.castView(view, R.id.navigation, "field 'navigation'");
  }

  @Override
  public void unbind(T target) {
    super.unbind(target);
    target.drawerLayout = null;
    target.navigation = null;
  }
}
