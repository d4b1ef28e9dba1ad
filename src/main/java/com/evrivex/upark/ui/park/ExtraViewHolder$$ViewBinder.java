/*
 * Binds the 18 view fields of an ExtraViewHolder by resource id and sets the same 18 fields back
 * to null on unbind. Unlike the activity binder, this class implements ButterKnife.ViewBinder
 * directly and has no parent binder to call. Each field is looked up as a required view and then
 * cast to the type the field declares. The ExtraViewHolder constructor uses the two coupon buttons
 * right after super(itemView), so this binding must have run by that point.
 */
package com.evrivex.upark.ui.park;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class ExtraViewHolder$$ViewBinder<T extends ExtraViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the root the views are searched under; for a holder this is its item view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    // One local View is reused for each lookup before the view is cast into its field.
    View view;
    // findRequiredView throws if the id is absent, and the quoted field name appears in that
    // error. A layout change that drops any of these ids therefore fails here.
    view = finder.findRequiredView(source, R.id.parking_tip_left, "field 'parkingTipLeft'");
    // castView casts to the field's declared type, so the parking_tip_left view must be a
    // TextView.
    target.parkingTipLeft = finder.castView(view, R.id.parking_tip_left, "field 'parkingTipLeft'");
    view = finder.findRequiredView(source, R.id.parking_tip_center, "field 'parkingTipCenter'");
    target.parkingTipCenter = finder.castView(view, R.id.parking_tip_center, "field 'parkingTipCenter'");
    view = finder.findRequiredView(source, R.id.parking_tip_right, "field 'parkingTipRight'");
    target.parkingTipRight = finder.castView(view, R.id.parking_tip_right, "field 'parkingTipRight'");
    view = finder.findRequiredView(source, R.id.parking_tip_layout, "field 'parkingTipLayout'");
    // This tip row is a LinearLayout, while the pay, coupon, actual-money, paid-time and deduction
    // rows bound below are RelativeLayouts.
    target.parkingTipLayout = finder.castView(view, R.id.parking_tip_layout, "field 'parkingTipLayout'");
    view = finder.findRequiredView(source, R.id.park_pay, "field 'parkPay'");
    // parkPay is the label that shows the amount to pay, or that no payment is needed.
    target.parkPay = finder.castView(view, R.id.park_pay, "field 'parkPay'");
    view = finder.findRequiredView(source, R.id.parking_pay_layout, "field 'parkingPayLayout'");
    target.parkingPayLayout = finder.castView(view, R.id.parking_pay_layout, "field 'parkingPayLayout'");
    view = finder.findRequiredView(source, R.id.parking_money, "field 'parkingMoney'");
    target.parkingMoney = finder.castView(view, R.id.parking_money, "field 'parkingMoney'");
    view = finder.findRequiredView(source, R.id.parking_coupons_layout, "field 'parkingCouponsLayout'");
    target.parkingCouponsLayout = finder.castView(view, R.id.parking_coupons_layout, "field 'parkingCouponsLayout'");
    view = finder.findRequiredView(source, R.id.parking_actual_money_layout, "field 'parkingActualMoneyLayout'");
    target.parkingActualMoneyLayout = finder.castView(view, R.id.parking_actual_money_layout, "field 'parkingActualMoneyLayout'");
    view = finder.findRequiredView(source, R.id.parking_actual_money, "field 'parkingActualMoney'");
    target.parkingActualMoney = finder.castView(view, R.id.parking_actual_money, "field 'parkingActualMoney'");
    view = finder.findRequiredView(source, R.id.coupon_amount, "field 'couponAmount'");
    target.couponAmount = finder.castView(view, R.id.coupon_amount, "field 'couponAmount'");
    view = finder.findRequiredView(source, R.id.parking_coupons_reduce, "field 'parkingCouponsReduce'");
    target.parkingCouponsReduce = finder.castView(view, R.id.parking_coupons_reduce, "field 'parkingCouponsReduce'");
    view = finder.findRequiredView(source, R.id.parking_coupons_addition, "field 'parkingCouponsAddition'");
    // The minus and plus coupon controls are ImageButtons, and the holder attaches its click and
    // long-click listeners to them.
    target.parkingCouponsAddition = finder.castView(view, R.id.parking_coupons_addition, "field 'parkingCouponsAddition'");
    view = finder.findRequiredView(source, R.id.parking_coupons_money, "field 'parkingCouponsMoney'");
    // This label shows the coupon amount currently applied.
    target.parkingCouponsMoney = finder.castView(view, R.id.parking_coupons_money, "field 'parkingCouponsMoney'");
    view = finder.findRequiredView(source, R.id.parking_paid_time, "field 'parkingPaidTime'");
    target.parkingPaidTime = finder.castView(view, R.id.parking_paid_time, "field 'parkingPaidTime'");
    view = finder.findRequiredView(source, R.id.parking_paid_time_layout, "field 'parkingPaidTimeLayout'");
    target.parkingPaidTimeLayout = finder.castView(view, R.id.parking_paid_time_layout, "field 'parkingPaidTimeLayout'");
    view = finder.findRequiredView(source, R.id.parking_coupons_deduction_layout, "field 'parkingCouponsDeductionLayout'");
    target.parkingCouponsDeductionLayout = finder.castView(view, R.id.parking_coupons_deduction_layout, "field 'parkingCouponsDeductionLayout'");
    view = finder.findRequiredView(source, R.id.coupon_deduction_money, "field 'couponDeductionMoney'");
    // This is the last of the 18 lookups, and the unbind below clears the same set of fields.
    target.couponDeductionMoney = finder.castView(view, R.id.coupon_deduction_money, "field 'couponDeductionMoney'");
  }

  /**
   * No parent binder is involved here, so only these fields are released.
   */
  @Override public void unbind(T target) {
    // Each field is nulled so the holder no longer references its views after unbind.
    target.parkingTipLeft = null;
    target.parkingTipCenter = null;
    target.parkingTipRight = null;
    target.parkingTipLayout = null;
    target.parkPay = null;
    target.parkingPayLayout = null;
    target.parkingMoney = null;
    target.parkingCouponsLayout = null;
    target.parkingActualMoneyLayout = null;
    target.parkingActualMoney = null;
    target.couponAmount = null;
    target.parkingCouponsReduce = null;
    target.parkingCouponsAddition = null;
    target.parkingCouponsMoney = null;
    target.parkingPaidTime = null;
    target.parkingPaidTimeLayout = null;
    target.parkingCouponsDeductionLayout = null;
    target.couponDeductionMoney = null;
  }
}
