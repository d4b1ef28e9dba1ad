/*
 * Binds the four charge-screen views into ChargeActivity's fields after the parent binder has
 * bound its own views, and clears the same fields on unbind. Each lookup uses findRequiredView, so
 * a layout missing one of these ids fails at bind time instead of leaving a null field.
 */
package com.evrivex.upark.ui.coupon;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class ChargeActivity$$ViewBinder<T extends ChargeActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.charge_channel_img, "field 'chargeChannelImg'");
    target.chargeChannelImg = finder.castView(view, R.id.charge_channel_img, "field 'chargeChannelImg'");
    view = finder.findRequiredView(source, R.id.charge_channel_name, "field 'chargeChannelName'");
    target.chargeChannelName = finder.castView(view, R.id.charge_channel_name, "field 'chargeChannelName'");
    view = finder.findRequiredView(source, R.id.charge_amount, "field 'chargeAmount'");
    target.chargeAmount = finder.castView(view, R.id.charge_amount, "field 'chargeAmount'");
    view = finder.findRequiredView(source, R.id.charge_input_err, "field 'chargeInputErr'");
    target.chargeInputErr = finder.castView(view, R.id.charge_input_err, "field 'chargeInputErr'");
  }

  @Override public void unbind(T target) {
    // The parent unbinds first, and then this class nulls its own four fields so the activity
    // keeps no references to the old views.
    super.unbind(target);

    target.chargeChannelImg = null;
    target.chargeChannelName = null;
    target.chargeAmount = null;
    target.chargeInputErr = null;
  }
}
