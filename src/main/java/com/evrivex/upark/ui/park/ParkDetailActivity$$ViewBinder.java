/*
 * Binds the five detail-screen views of a ParkDetailActivity by resource id after the parent
 * binder has bound its own views, and clears the same fields on unbind. Every lookup is required,
 * so a layout without one of these ids fails at bind time with the quoted field name in the
 * message.
 */
package com.evrivex.upark.ui.park;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class ParkDetailActivity$$ViewBinder<T extends ParkDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
  /**
   * The parent bind runs first so inherited fields exist before these; each view is looked up,
   * then cast to the type of the field it fills.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.parking_name, "field 'parkingName'");
    target.parkingName = finder.castView(view, R.id.parking_name, "field 'parkingName'");
    view = finder.findRequiredView(source, R.id.parking_licence_plate, "field 'parkingLicencePlate'");
    target.parkingLicencePlate = finder.castView(view, R.id.parking_licence_plate, "field 'parkingLicencePlate'");
    view = finder.findRequiredView(source, R.id.parking_current_time, "field 'parkingCurrentTime'");
    target.parkingCurrentTime = finder.castView(view, R.id.parking_current_time, "field 'parkingCurrentTime'");
    view = finder.findRequiredView(source, R.id.setup_content_layout, "field 'setupContentLayout'");
    target.setupContentLayout = finder.castView(view, R.id.setup_content_layout, "field 'setupContentLayout'");
    view = finder.findRequiredView(source, R.id.layout_extra_layout, "field 'layoutExtraLayout'");
    target.layoutExtraLayout = finder.castView(view, R.id.layout_extra_layout, "field 'layoutExtraLayout'");
  }

  /**
   * Nulls the five fields after the parent unbind, so the activity keeps no references to these
   * views.
   */
  @Override public void unbind(T target) {
    super.unbind(target);

    target.parkingName = null;
    target.parkingLicencePlate = null;
    target.parkingCurrentTime = null;
    target.setupContentLayout = null;
    target.layoutExtraLayout = null;
  }
}
