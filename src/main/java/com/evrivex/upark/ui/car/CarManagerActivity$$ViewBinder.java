/*
 * Binds CarManagerActivity's three car radio buttons, the add-car button, the hint text and the
 * content container after the toolbar activity binder has bound its own fields. unbind clears them
 * again after the parent has cleared its fields. Each lookup is required, so every one of these
 * ids must exist in the layout or binding fails.
 */
package com.evrivex.upark.ui.car;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class CarManagerActivity$$ViewBinder<T extends CarManagerActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
    target.num1 = finder.castView(view, R.id.num1, "field 'num1'");
    view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
    target.num2 = finder.castView(view, R.id.num2, "field 'num2'");
    view = finder.findRequiredView(source, R.id.num3, "field 'num3'");
    target.num3 = finder.castView(view, R.id.num3, "field 'num3'");
    view = finder.findRequiredView(source, R.id.add_car_num, "field 'addCarNum'");
    target.addCarNum = finder.castView(view, R.id.add_car_num, "field 'addCarNum'");
    view = finder.findRequiredView(source, R.id.add_tip, "field 'addTip'");
    target.addTip = finder.castView(view, R.id.add_tip, "field 'addTip'");
    view = finder.findRequiredView(source, R.id.car_content, "field 'carContent'");
    target.carContent = finder.castView(view, R.id.car_content, "field 'carContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.addCarNum = null;
    target.addTip = null;
    target.carContent = null;
  }
}
