/*
 * Binds CouponActivity's tab strip and view pager after the toolbar parent binder has run, and
 * nulls both fields on unbind. Both ids must be present in the layout.
 */
package com.evrivex.upark.ui.coupon;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class CouponActivity$$ViewBinder<T extends CouponActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.tabs, "field 'tabs'");
    // Assigns the field directly, so tabs and viewpager must not be private in CouponActivity.
    target.tabs = finder.castView(view, R.id.tabs, "field 'tabs'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewpager'");
    target.viewpager = finder.castView(view, R.id.viewpager, "field 'viewpager'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.tabs = null;
    // Runs after the parent clears its fields, so none of these views stay referenced.
    target.viewpager = null;
  }
}
