/*
 * Binds the view fields of an ExtraViewHolder to widgets looked up by resource id, and clears them
 * again. bind looks up each id in turn under source, casts the view to the field's type and stores
 * it on target. unbind sets the same 22 fields back to null. bind must run before any
 * ExtraViewHolder method touches its widgets, because those methods use the fields without
 * checking for null.
 */
package com.evrivex.upark.ui.book;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

/**
 * The bound type is generic so subclasses of ExtraViewHolder can reuse the same field wiring.
 */
public class ExtraViewHolder$$ViewBinder<T extends ExtraViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // The same local holds each looked-up view just long enough to be cast into its field.
        View view;
        // findRequiredView throws if source has no view with this id; the quoted field name goes
        // into that error message.
        view = finder.findRequiredView(source, R.id.parking_tip_left, "field 'parkingTipLeft'");
        // castView converts to the field's declared type, such as TextView or RelativeLayout, and
        // fails if the layout's widget has another type.
        target.parkingTipLeft = finder.castView(view, R.id.parking_tip_left, "field 'parkingTipLeft'");
        view = finder.findRequiredView(source, R.id.parking_tip_center, "field 'parkingTipCenter'");
        target.parkingTipCenter = finder.castView(view, R.id.parking_tip_center, "field 'parkingTipCenter'");
        view = finder.findRequiredView(source, R.id.parking_tip_right, "field 'parkingTipRight'");
        target.parkingTipRight = finder.castView(view, R.id.parking_tip_right, "field 'parkingTipRight'");
        view = finder.findRequiredView(source, R.id.parking_tip_layout, "field 'parkingTipLayout'");
        target.parkingTipLayout = finder.castView(view, R.id.parking_tip_layout, "field 'parkingTipLayout'");
        view = finder.findRequiredView(source, R.id.park_pay, "field 'parkPay'");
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
        view = finder.findRequiredView(source, R.id.parking_service, "field 'parkingService'");
        target.parkingService = finder.castView(view, R.id.parking_service, "field 'parkingService'");
        view = finder.findRequiredView(source, R.id.book_cancel, "field 'bookCancel'");
        target.bookCancel = finder.castView(view, R.id.book_cancel, "field 'bookCancel'");
        view = finder.findRequiredView(source, R.id.parking_money_layout, "field 'parkingMoneyLayout'");
        target.parkingMoneyLayout = finder.castView(view, R.id.parking_money_layout, "field 'parkingMoneyLayout'");
        view = finder.findRequiredView(source, R.id.parking_service_layout, "field 'parkingServiceLayout'");
        target.parkingServiceLayout = finder.castView(view, R.id.parking_service_layout, "field 'parkingServiceLayout'");
        view = finder.findRequiredView(source, R.id.parking_coupons_reduce, "field 'parkingCouponsReduce'");
        target.parkingCouponsReduce = finder.castView(view, R.id.parking_coupons_reduce, "field 'parkingCouponsReduce'");
        view = finder.findRequiredView(source, R.id.parking_coupons_addition, "field 'parkingCouponsAddition'");
        target.parkingCouponsAddition = finder.castView(view, R.id.parking_coupons_addition, "field 'parkingCouponsAddition'");
        view = finder.findRequiredView(source, R.id.parking_coupons_money, "field 'parkingCouponsMoney'");
        target.parkingCouponsMoney = finder.castView(view, R.id.parking_coupons_money, "field 'parkingCouponsMoney'");
        view = finder.findRequiredView(source, R.id.coupon_amount, "field 'couponAmount'");
        target.couponAmount = finder.castView(view, R.id.coupon_amount, "field 'couponAmount'");
        view = finder.findRequiredView(source, R.id.parking_coupons_deduction_layout, "field 'parkingCouponsDeductionLayout'");
        target.parkingCouponsDeductionLayout = finder.castView(view, R.id.parking_coupons_deduction_layout, "field 'parkingCouponsDeductionLayout'");
        view = finder.findRequiredView(source, R.id.coupon_deduction_money, "field 'couponDeductionMoney'");
        target.couponDeductionMoney = finder.castView(view, R.id.coupon_deduction_money, "field 'couponDeductionMoney'");
        view = finder.findRequiredView(source, R.id.parking_paid_time, "field 'parkingPaidTime'");
        target.parkingPaidTime = finder.castView(view, R.id.parking_paid_time, "field 'parkingPaidTime'");
        view = finder.findRequiredView(source, R.id.parking_paid_time_layout, "field 'parkingPaidTimeLayout'");
        target.parkingPaidTimeLayout = finder.castView(view, R.id.parking_paid_time_layout, "field 'parkingPaidTimeLayout'");
    }

    /**
     * Drops every widget reference bind stored, so the holder keeps no views alive after it is
     * unbound.
     */
    @Override
    public void unbind(T target) {
        // Each field here matches one set in bind; a field added to bind must also be cleared
        // here.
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
        target.parkingService = null;
        target.bookCancel = null;
        target.parkingMoneyLayout = null;
        target.parkingServiceLayout = null;
        target.parkingCouponsReduce = null;
        target.parkingCouponsAddition = null;
        target.parkingCouponsMoney = null;
        target.couponAmount = null;
        target.parkingCouponsDeductionLayout = null;
        target.couponDeductionMoney = null;
        target.parkingPaidTime = null;
        target.parkingPaidTimeLayout = null;
    }
}
