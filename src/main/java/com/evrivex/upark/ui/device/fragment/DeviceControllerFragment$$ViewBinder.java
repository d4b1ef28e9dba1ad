/*
 * Connects the fifteen @Bind fields of DeviceControllerFragment to the views of its inflated
 * layout, and releases them again. bind looks up each id through ButterKnife's Finder in the
 * source view, casts the view to the field's declared type and assigns it straight into the
 * target. unbind sets the same fifteen fields back to null. Because the assignments are direct,
 * every bound field in the fragment must stay non-private and this binder must share the
 * fragment's package.
 */
package com.evrivex.upark.ui.device.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class DeviceControllerFragment$$ViewBinder<T extends DeviceControllerFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is a required one, so a layout that lacks any of these ids fails here with the
   * quoted field description, instead of leaving a null field for later code to hit. The separate
   * find and cast steps give both error paths the same id and description.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lock_img, "field 'lockImg'");
    target.lockImg = finder.castView(view, R.id.lock_img, "field 'lockImg'");
    view = finder.findRequiredView(source, R.id.device_up, "field 'deviceUp'");
    target.deviceUp = finder.castView(view, R.id.device_up, "field 'deviceUp'");
    view = finder.findRequiredView(source, R.id.device_down, "field 'deviceDown'");
    target.deviceDown = finder.castView(view, R.id.device_down, "field 'deviceDown'");
    view = finder.findRequiredView(source, R.id.device_connect, "field 'deviceConnect'");
    target.deviceConnect = finder.castView(view, R.id.device_connect, "field 'deviceConnect'");
    view = finder.findRequiredView(source, R.id.device_work_status, "field 'deviceWorkStatus'");
    target.deviceWorkStatus = finder.castView(view, R.id.device_work_status, "field 'deviceWorkStatus'");
    view = finder.findRequiredView(source, R.id.device_name, "field 'deviceName'");
    target.deviceName = finder.castView(view, R.id.device_name, "field 'deviceName'");
    view = finder.findRequiredView(source, R.id.device_power_remain, "field 'devicePowerRemain'");
    target.devicePowerRemain = finder.castView(view, R.id.device_power_remain, "field 'devicePowerRemain'");
    view = finder.findRequiredView(source, R.id.device_address, "field 'deviceAddress'");
    target.deviceAddress = finder.castView(view, R.id.device_address, "field 'deviceAddress'");
    view = finder.findRequiredView(source, R.id.onkey_layout, "field 'onkeyLayout'");
    target.onkeyLayout = finder.castView(view, R.id.onkey_layout, "field 'onkeyLayout'");
    view = finder.findRequiredView(source, R.id.connecting, "field 'connecting'");
    target.connecting = finder.castView(view, R.id.connecting, "field 'connecting'");
    view = finder.findRequiredView(source, R.id.lock_tip, "field 'lockTip'");
    target.lockTip = finder.castView(view, R.id.lock_tip, "field 'lockTip'");
    view = finder.findRequiredView(source, R.id.device_location, "field 'deviceLocation'");
    target.deviceLocation = finder.castView(view, R.id.device_location, "field 'deviceLocation'");
    view = finder.findRequiredView(source, R.id.opera_content, "field 'operaContent'");
    target.operaContent = finder.castView(view, R.id.opera_content, "field 'operaContent'");
    view = finder.findRequiredView(source, R.id.mode_switch, "field 'modeSwitch'");
    target.modeSwitch = finder.castView(view, R.id.mode_switch, "field 'modeSwitch'");
    view = finder.findRequiredView(source, R.id.tv_mode, "field 'tvMode'");
    target.tvMode = finder.castView(view, R.id.tv_mode, "field 'tvMode'");
  }

  /**
   * Clears every reference that bind set, so the fragment holds no views after its view is gone.
   * This list has to match bind field for field; a field left out here would keep its view alive.
   */
  @Override public void unbind(T target) {
    target.lockImg = null;
    target.deviceUp = null;
    target.deviceDown = null;
    target.deviceConnect = null;
    target.deviceWorkStatus = null;
    target.deviceName = null;
    target.devicePowerRemain = null;
    target.deviceAddress = null;
    target.onkeyLayout = null;
    target.connecting = null;
    target.lockTip = null;
    target.deviceLocation = null;
    target.operaContent = null;
    target.modeSwitch = null;
    target.tvMode = null;
  }
}
