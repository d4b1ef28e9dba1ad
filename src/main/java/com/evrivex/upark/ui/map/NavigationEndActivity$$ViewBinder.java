/*
 * Adds the remaining-time label of the navigation end screen to the bindings that
 * ToolBarActivity's binder already makes. Each method calls its super first, so the toolbar's
 * views are bound and cleared along with this one.
 */
package com.evrivex.upark.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class NavigationEndActivity$$ViewBinder<T extends NavigationEndActivity> extends ToolBarActivity$$ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // Binding fails at once if the layout lacks this id.
    view = finder.findRequiredView(source, R.id.navigation_end_remain, "field 'navigationEndRemain'");
    target.navigationEndRemain = finder.castView(view, R.id.navigation_end_remain, "field 'navigationEndRemain'");
  }

  public void unbind(T target) {
    super.unbind(target);

    target.navigationEndRemain = null;
  }
}
