/*
 * Fills and clears the map view field of MapBaseActivity on top of the drawer base binder, so the
 * parent's views are bound first and cleared first.
 */
package com.evrivex.upark.ui.map;

import android.view.View;

import butterknife.ButterKnife;

import com.baidu.mapapi.map.MapView;
import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.DrawerBaseActivity$$ViewBinder;

public class MapBaseActivity$$ViewBinder<T extends MapBaseActivity> extends DrawerBaseActivity$$ViewBinder<T> {
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails when the layout has no bmapView, so every layout used by a
    // MapBaseActivity subclass must contain that view.
    view = finder.findRequiredView(source, R.id.bmapView, "field 'mMapView'");
    target.mMapView = finder.castView(view, R.id.bmapView, "field 'mMapView'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.mMapView = null;
  }
}
