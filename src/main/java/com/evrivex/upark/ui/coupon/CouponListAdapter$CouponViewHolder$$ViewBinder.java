/*
 * Binds the six views of one coupon list row into a CouponListAdapter.CouponViewHolder. bind finds
 * each required view by id, casts it, and stores it in the holder field of the same name, using
 * the field name text in ButterKnife's error when a view is missing. unbind sets the same six
 * fields back to null. The CouponViewHolder constructor runs bind through ButterKnife.bind.
 */
package com.evrivex.upark.ui.coupon;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

/**
 * This binder implements ViewBinder directly with no parent binder, because the holder has no
 * inherited bound views.
 */
public class CouponListAdapter$CouponViewHolder$$ViewBinder<T extends CouponListAdapter.CouponViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // One local variable is reused for each lookup and cast.
    View view;
    view = finder.findRequiredView(source, R.id.coupon_name, "field 'couponName'");
    target.couponName = finder.castView(view, R.id.coupon_name, "field 'couponName'");
    view = finder.findRequiredView(source, R.id.coupon_limit, "field 'couponLimit'");
    target.couponLimit = finder.castView(view, R.id.coupon_limit, "field 'couponLimit'");
    view = finder.findRequiredView(source, R.id.coupon_remain_amount, "field 'couponRemainAmount'");
    target.couponRemainAmount = finder.castView(view, R.id.coupon_remain_amount, "field 'couponRemainAmount'");
    view = finder.findRequiredView(source, R.id.coupon_remain_time, "field 'couponRemainTime'");
    target.couponRemainTime = finder.castView(view, R.id.coupon_remain_time, "field 'couponRemainTime'");
    view = finder.findRequiredView(source, R.id.coupon_property, "field 'couponProperty'");
    target.couponProperty = finder.castView(view, R.id.coupon_property, "field 'couponProperty'");
    view = finder.findRequiredView(source, R.id.coupon_top_content, "field 'couponTopContent'");
    target.couponTopContent = finder.castView(view, R.id.coupon_top_content, "field 'couponTopContent'");
  }

  @Override
  public void unbind(T target) {
    // This must clear exactly the fields bind sets.
    target.couponName = null;
    target.couponLimit = null;
    target.couponRemainAmount = null;
    target.couponRemainTime = null;
    target.couponProperty = null;
    target.couponTopContent = null;
  }
}
