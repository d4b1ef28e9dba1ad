package com.evrivex.upark.ui.navigation;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class AmapNavigationActivity$$ViewBinder<T extends AmapNavigationActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);
    View view;
    view = finder.findRequiredView(source, R.id.navi_view, "field 'naviView'");
    target.naviView = finder.castView(view, R.id.navi_view, "field 'naviView'");
    view = finder.findRequiredView(source, R.id.navi_distance, "field 'naviDistance'");
    target.naviDistance = finder.castView(view, R.id.navi_distance, "field 'naviDistance'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);
    target.naviView = null;
    target.naviDistance = null;
  }
}
