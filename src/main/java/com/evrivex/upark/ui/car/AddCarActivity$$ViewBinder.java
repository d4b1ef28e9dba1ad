/*
 * Extends the toolbar activity binder so it also binds AddCarActivity's car content container; it
 * calls the parent first in both bind and unbind, so toolbar fields are bound and cleared together
 * with it.
 */
package com.evrivex.upark.ui.car;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class AddCarActivity$$ViewBinder<T extends AddCarActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.car_content, "field 'carContent'");
    target.carContent = finder.castView(view, R.id.car_content, "field 'carContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.carContent = null;
  }
}
