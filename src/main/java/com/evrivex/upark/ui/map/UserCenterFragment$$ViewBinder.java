/*
 * Copies views from an inflated user-center layout into the matching package-visible fields of
 * UserCenterFragment, and later clears them. bind() looks up each id with findRequiredView and
 * casts the view to the field's type. A layout that lacks any of the eight ids therefore fails at
 * bind time, with the quoted field name in the message. unbind() sets the same eight fields back
 * to null.
 */
package com.evrivex.upark.ui.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class UserCenterFragment$$ViewBinder<T extends com.evrivex.upark.ui.map.UserCenterFragment> implements ButterKnife.ViewBinder<T> {
  /**
   * One local view is reused for every lookup; each field is assigned on its own, so the order of
   * the pairs does not matter.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mobile, "field 'mobile'");
    target.mobile = finder.castView(view, R.id.mobile, "field 'mobile'");
    view = finder.findRequiredView(source, R.id.center_record, "field 'centerRecord'");
    target.centerRecord = finder.castView(view, R.id.center_record, "field 'centerRecord'");
    view = finder.findRequiredView(source, R.id.center_car, "field 'centerCar'");
    target.centerCar = finder.castView(view, R.id.center_car, "field 'centerCar'");
    view = finder.findRequiredView(source, R.id.center_about, "field 'centerAbout'");
    target.centerAbout = finder.castView(view, R.id.center_about, "field 'centerAbout'");
    view = finder.findRequiredView(source, R.id.login, "field 'login'");
    target.login = finder.castView(view, R.id.login, "field 'login'");
    view = finder.findRequiredView(source, R.id.has_login_content, "field 'hasLoginContent'");
    target.hasLoginContent = finder.castView(view, R.id.has_login_content, "field 'hasLoginContent'");
    view = finder.findRequiredView(source, R.id.center_coupon, "field 'centerCoupon'");
    target.centerCoupon = finder.castView(view, R.id.center_coupon, "field 'centerCoupon'");
    view = finder.findRequiredView(source, R.id.center_setting, "field 'centerSetting'");
    target.centerSetting = finder.castView(view, R.id.center_setting, "field 'centerSetting'");
  }

  /**
   * After this, fragment code that touches these fields sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mobile = null;
    target.centerRecord = null;
    target.centerCar = null;
    target.centerAbout = null;
    target.login = null;
    target.hasLoginContent = null;
    target.centerCoupon = null;
    target.centerSetting = null;
  }
}
