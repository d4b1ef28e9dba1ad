/*
 * Fills LeadActivity's pager, its three page-indicator radio buttons and its button-bar layout
 * from the activity's view tree, and clears them again. bind looks up each view by id, casts it
 * and assigns the field, and fails if the view is missing. unbind nulls all five fields; after
 * that, onPageSelected in LeadActivity skips the null buttons.
 */
package com.evrivex.upark.ui.splash;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.AutoScrollViewPager;

public class LeadActivity$$ViewBinder<T extends LeadActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.lead_viewpager, "field 'leadViewPager'");
    target.leadViewPager = (AutoScrollViewPager) finder.castView(view, R.id.lead_viewpager, "field 'leadViewPager'");
    view = finder.findRequiredView(source, R.id.leader_one, "field 'leaderOne'");
    target.leaderOne = (RadioButton) finder.castView(view, R.id.leader_one, "field 'leaderOne'");
    view = finder.findRequiredView(source, R.id.leader_two, "field 'leaderTwo'");
    target.leaderTwo = (RadioButton) finder.castView(view, R.id.leader_two, "field 'leaderTwo'");
    view = finder.findRequiredView(source, R.id.leader_three, "field 'leaderThree'");
    target.leaderThree = (RadioButton) finder.castView(view, R.id.leader_three, "field 'leaderThree'");
    view = finder.findRequiredView(source, R.id.lead_opera_layout, "field 'leadOperaLayout'");
    target.leadOperaLayout = (LinearLayout) finder.castView(view, R.id.lead_opera_layout, "field 'leadOperaLayout'");
  }

  /**
   * Clears the same five fields that bind sets.
   */
  @Override public void unbind(T target) {
    target.leadViewPager = null;
    target.leaderOne = null;
    target.leaderTwo = null;
    target.leaderThree = null;
    target.leadOperaLayout = null;
  }
}
