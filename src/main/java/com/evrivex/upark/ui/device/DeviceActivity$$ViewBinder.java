/*
 * Binds DeviceActivity's location text and operation layout on top of the views bound by the
 * parent binder, and clears both again on unbind.
 */
package com.evrivex.upark.ui.device;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.DeviceBaseActivity$$ViewBinder;

public class DeviceActivity$$ViewBinder<T extends DeviceActivity>
    extends DeviceBaseActivity$$ViewBinder<T> {
  /**
   * The parent binding runs first, so inherited fields are set before these two. A missing ID
   * makes findRequiredView throw instead of leaving a null field.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.device_location, "field 'deviceLocation'");
    target.deviceLocation = finder.castView(view, R.id.device_location, "field 'deviceLocation'");
    view = finder.findRequiredView(source, R.id.opera_content, "field 'operaContent'");
    target.operaContent = finder.castView(view, R.id.opera_content, "field 'operaContent'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.deviceLocation = null;
    target.operaContent = null;
  }
}
