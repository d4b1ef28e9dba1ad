/*
 * Binds the six text views of SetupViewHolder from a view hierarchy and releases them again: bind
 * looks each one up by id and assigns it to the matching field, and unbind clears every one of
 * those fields.
 */
package com.evrivex.upark.ui.park;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

/**
 * Generated code from Butter Knife. Do not modify!
 */
public class SetupViewHolder$$ViewBinder<T extends SetupViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each findRequiredView call fails if its id is absent from source, so the layout passed in must
   * contain all six ids; the string names the field in that failure's message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.setup_free_tip, "field 'setupFreeTip'");
    target.setupFreeTip = finder.castView(view, R.id.setup_free_tip, "field 'setupFreeTip'");
    view = finder.findRequiredView(source, R.id.setup_charging_tip, "field 'setupChargingTip'");
    target.setupChargingTip = finder.castView(view, R.id.setup_charging_tip, "field 'setupChargingTip'");
    view = finder.findRequiredView(source, R.id.setup_leave_tip, "field 'setupLeaveTip'");
    target.setupLeaveTip = finder.castView(view, R.id.setup_leave_tip, "field 'setupLeaveTip'");
    view = finder.findRequiredView(source, R.id.setup_free_time, "field 'setupFreeTime'");
    target.setupFreeTime = finder.castView(view, R.id.setup_free_time, "field 'setupFreeTime'");
    view = finder.findRequiredView(source, R.id.setup_charging_time, "field 'setupChargingTime'");
    target.setupChargingTime = finder.castView(view, R.id.setup_charging_time, "field 'setupChargingTime'");
    view = finder.findRequiredView(source, R.id.setup_leave_time, "field 'setupLeaveTime'");
    target.setupLeaveTime = finder.castView(view, R.id.setup_leave_time, "field 'setupLeaveTime'");
  }

  /**
   * Nulls the same six fields so the holder no longer references the views.
   */
  @Override public void unbind(T target) {
    target.setupFreeTip = null;
    target.setupChargingTip = null;
    target.setupLeaveTip = null;
    target.setupFreeTime = null;
    target.setupChargingTime = null;
    target.setupLeaveTime = null;
  }
}
