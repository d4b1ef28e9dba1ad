/*
 * Adds CouponCarViewHolder's phone input and custom level input on top of the car holder's
 * binding, and clears both on unbind after the parent clears its own fields.
 */
package com.evrivex.upark.ui.coupon;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.car.CarViewHolder$$ViewBinder;

public class CouponCarViewHolder$$ViewBinder<T extends CouponCarViewHolder> extends CarViewHolder$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binds its fields first, so the base holder's views exist before these two are
    // added.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.car_input_phone, "field 'carInputPhone'");
    target.carInputPhone = finder.castView(view, R.id.car_input_phone, "field 'carInputPhone'");
    view = finder.findRequiredView(source, R.id.coupon_level_custom, "field 'couponLevelCustom'");
    target.couponLevelCustom = finder.castView(view, R.id.coupon_level_custom, "field 'couponLevelCustom'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.carInputPhone = null;
    target.couponLevelCustom = null;
  }
}
