/*
 * After the parent binder binds its own views, bind finds each required view of a
 * DeviceBaseActivity layout by id, casts it to the field's declared type and stores it on the
 * target. unbind first lets the parent clear its fields, then nulls each field that bind set, so
 * the activity stops holding references to those views.
 */
package com.evrivex.upark.ui.common;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class DeviceBaseActivity$$ViewBinder<T extends DeviceBaseActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent runs first, so toolbar views are bound before these device views, and a failure
    // there stops this binding.
    super.bind(finder, target, source);
    View view;
    // findRequiredView throws when the id is absent from the layout, and the quoted field name
    // goes into the error message. Here id loading_img feeds the field deviceStatisImg.
    view = finder.findRequiredView(source, R.id.loading_img, "field 'deviceStatisImg'");
    // castView casts the found view to the declared type of the target field, here an ImageView.
    target.deviceStatisImg = finder.castView(view, R.id.loading_img, "field 'deviceStatisImg'");
    view = finder.findRequiredView(source, R.id.device_down, "field 'deviceDown'");
    target.deviceDown = finder.castView(view, R.id.device_down, "field 'deviceDown'");
    view = finder.findRequiredView(source, R.id.device_work_status, "field 'deviceWorkStatus'");
    target.deviceWorkStatus = finder.castView(view, R.id.device_work_status, "field 'deviceWorkStatus'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'diviceName'");
    target.diviceName = finder.castView(view, R.id.device_name, "field 'diviceName'");
    view = finder.findRequiredView(source, R.id.device_power_remain, "field 'devicePowerRemain'");
    target.devicePowerRemain = finder.castView(view, R.id.device_power_remain, "field 'devicePowerRemain'");
    view = finder.findRequiredView(source, R.id.device_address, "field 'deviceAddress'");
    target.deviceAddress = finder.castView(view, R.id.device_address, "field 'deviceAddress'");
    view = finder.findRequiredView(source, R.id.device_no_support, "field 'deviceNoSupport'");
    target.deviceNoSupport = finder.castView(view, R.id.device_no_support, "field 'deviceNoSupport'");
    view = finder.findRequiredView(source, R.id.onkey_layout, "field 'onkeyLayout'");
    target.onkeyLayout = finder.castView(view, R.id.onkey_layout, "field 'onkeyLayout'");
    view = finder.findRequiredView(source, R.id.connecting, "field 'connecting'");
    target.connecting = finder.castView(view, R.id.connecting, "field 'connecting'");
  }

  @Override
  public void unbind(T target) {
    // Mirrors the order in bind: the parent clears its fields before the nine fields below are set
    // to null.
    super.unbind(target);
    target.deviceStatisImg = null;
    target.deviceDown = null;
    target.deviceWorkStatus = null;
    target.diviceName = null;
    target.devicePowerRemain = null;
    target.deviceAddress = null;
    target.deviceNoSupport = null;
    target.onkeyLayout = null;
    target.connecting = null;
  }
}
