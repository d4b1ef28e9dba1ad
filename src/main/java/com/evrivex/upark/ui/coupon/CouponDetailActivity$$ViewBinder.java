/*
 * Binds the coupon detail screen's views into its activity fields with ButterKnife. bind first
 * lets the parent binder fill the toolbar fields, then looks up each view by id with
 * findRequiredView, casts it with castView, and stores it in the matching field. Each lookup
 * carries a text naming the field, which ButterKnife puts in the exception it throws when a
 * required view is missing or has the wrong type. unbind lets the parent clear its fields, then
 * sets every field bound here back to null, so the activity stops holding views from the old
 * layout.
 */
package com.evrivex.upark.ui.coupon;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

/**
 * The type parameter is bounded by CouponDetailActivity, so the package-private fields of that
 * activity can be assigned directly.
 */
public class CouponDetailActivity$$ViewBinder<T extends CouponDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // The parent binds first. A missing toolbar view therefore fails before any coupon field
        // is touched.
        super.bind(finder, target, source);

        // One local variable is reused for each lookup. Each value is only passed on to castView.
        View view;
        view = finder.findRequiredView(source, R.id.coupon_detail_name, "field 'couponDetailName'");
        target.couponDetailName = finder.castView(view, R.id.coupon_detail_name, "field 'couponDetailName'");
        view = finder.findRequiredView(source, R.id.coupon_detail_total, "field 'couponDetailTotal'");
        target.couponDetailTotal = finder.castView(view, R.id.coupon_detail_total, "field 'couponDetailTotal'");
        view = finder.findRequiredView(source, R.id.coupon_detail_limit, "field 'couponDetailLimit'");
        target.couponDetailLimit = finder.castView(view, R.id.coupon_detail_limit, "field 'couponDetailLimit'");
        view = finder.findRequiredView(source, R.id.coupon_detail_limit_property, "field 'couponDetailLimitProperty'");
        target.couponDetailLimitProperty = finder.castView(view, R.id.coupon_detail_limit_property,"field 'couponDetailLimitProperty'");
        view = finder.findRequiredView(source, R.id.coupon_detail_share, "field 'couponDetailShare'");
        target.couponDetailShare = finder.castView(view, R.id.coupon_detail_share, "field 'couponDetailShare'");
        // The field name here differs from the id name. The description text follows the field,
        // which is the name that appears in an error.
        view = finder.findRequiredView(source, R.id.coupon_detail_limit_time, "field 'getCouponDetailLimitTime'");
        target.getCouponDetailLimitTime = finder.castView(view, R.id.coupon_detail_limit_time, "field 'getCouponDetailLimitTime'");
        view = finder.findRequiredView(source, R.id.coupon_sliding_view, "field 'couponSlidingView'");
        target.couponSlidingView = finder.castView(view, R.id.coupon_sliding_view, "field 'couponSlidingView'");
        view = finder.findRequiredView(source, R.id.car_content, "field 'carContent'");
        target.carContent = finder.castView(view, R.id.car_content, "field 'carContent'");
        view = finder.findRequiredView(source, R.id.coupon_level_one, "field 'couponLevelOne'");
        target.couponLevelOne = finder.castView(view, R.id.coupon_level_one, "field 'couponLevelOne'");
        view = finder.findRequiredView(source, R.id.coupon_level_two, "field 'couponLevelTwo'");
        target.couponLevelTwo = finder.castView(view, R.id.coupon_level_two, "field 'couponLevelTwo'");
        view = finder.findRequiredView(source, R.id.coupon_level_three, "field 'couponLevelThree'");
        target.couponLevelThree = finder.castView(view, R.id.coupon_level_three, "field 'couponLevelThree'");
        view = finder.findRequiredView(source, R.id.coupon_level_all, "field 'couponLevelAll'");
        target.couponLevelAll = finder.castView(view, R.id.coupon_level_all, "field 'couponLevelAll'");
        view = finder.findRequiredView(source, R.id.coupon_level_custom, "field 'couponLevelCustom'");
        target.couponLevelCustom = finder.castView(view, R.id.coupon_level_custom, "field 'couponLevelCustom'");
        // This binding is the only one with an explicit cast. The others rely on castView
        // inferring the field type.
        view = finder.findRequiredView(source,R.id.appbar,"field 'appbar'");
        target.appbar = (AppBarLayout)finder.castView(view,R.id.appbar,"field 'appbar'");
    }

    @Override
    public void unbind(T target) {
        // Parent fields are cleared first, which mirrors the order used in bind.
        super.unbind(target);

        // Each field bound above is set to null here, and the list must stay in step with bind
        // when views are added or removed.
        target.couponDetailName = null;
        target.couponDetailTotal = null;
        target.couponDetailLimit = null;
        target.couponDetailLimitProperty = null;
        target.couponDetailShare = null;
        target.getCouponDetailLimitTime = null;
        target.couponSlidingView = null;
        target.carContent = null;
        target.couponLevelOne = null;
        target.couponLevelTwo = null;
        target.couponLevelThree = null;
        target.couponLevelAll = null;
        target.couponLevelCustom = null;
        target.appbar = null;
    }
}
