/*
 * Finds each of the twelve views LockBaseFragment uses by resource ID and assigns it to the
 * matching field. On unbind, all twelve fields are set back to null.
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

public class LockBaseFragment$$ViewBinder<T extends LockBaseFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView throws when an ID is absent from source, and castView converts the view to
   * the field's declared type. The quoted field names are used only in error messages.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {

    View view;
    // Field and ID names differ in places: the image comes from loading_img and diviceName from
    // device_name.
    view = finder.findRequiredView(source, R.id.loading_img, "field 'deviceStatisImg'");
    target.deviceStatisImg = finder.castView(view, R.id.loading_img, "field 'deviceStatisImg'");
    view = finder.findRequiredView(source, R.id.device_up, "field 'deviceUp'");
    target.deviceUp = finder.castView(view, R.id.device_up, "field 'deviceUp'");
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
    view = finder.findRequiredView(source, R.id.device_content_layout, "field 'deviceContentLayout'");
    target.deviceContentLayout = finder.castView(view, R.id.device_content_layout, "field 'deviceContentLayout'");
    view = finder.findRequiredView(source, R.id.onkey_layout, "field 'onkeyLayout'");
    target.onkeyLayout = finder.castView(view, R.id.onkey_layout, "field 'onkeyLayout'");
    view = finder.findRequiredView(source, R.id.connecting, "field 'connecting'");
    target.connecting = finder.castView(view, R.id.connecting, "field 'connecting'");
    view = finder.findRequiredView(source, R.id.lock_tip, "field 'lockTip'");
    target.lockTip = finder.castView(view, R.id.lock_tip, "field 'lockTip'");
  }

  /**
   * After unbind, the fragment's onConnected and onDisconnected see connecting as null and skip
   * their view changes.
   */
  @Override public void unbind(T target) {
    target.deviceStatisImg = null;
    target.deviceUp = null;
    target.deviceDown = null;
    target.deviceWorkStatus = null;
    target.diviceName = null;
    target.devicePowerRemain = null;
    target.deviceAddress = null;
    target.deviceNoSupport = null;
    target.deviceContentLayout = null;
    target.onkeyLayout = null;
    target.connecting = null;
    target.lockTip = null;
  }
}
