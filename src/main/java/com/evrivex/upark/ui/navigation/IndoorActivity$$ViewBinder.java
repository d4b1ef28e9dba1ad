/*
 * Binds six views of the indoor map screen to the fields of an IndoorActivity and clears them
 * again on unbind, running after the parent toolbar binder each way so that binder's views are
 * handled too.
 */
package com.evrivex.upark.ui.navigation;

import android.view.View;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class IndoorActivity$$ViewBinder<T extends IndoorActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    // findRequiredView fails with the quoted field description if the layout lacks this id, so
    // every id here must exist in the activity's layout; castView then casts it to the field's
    // type.
    view = finder.findRequiredView(source, R.id.tymapview, "field 'mapView'");
    target.mapView = finder.castView(view, R.id.tymapview, "field 'mapView'");
    view = finder.findRequiredView(source, R.id.map_my_location, "field 'mapMyLocation'");
    target.mapMyLocation = finder.castView(view, R.id.map_my_location, "field 'mapMyLocation'");
    view = finder.findRequiredView(source, R.id.main_cancel_layout, "field 'mainCancelLayout'");
    target.mainCancelLayout = finder.castView(view, R.id.main_cancel_layout, "field 'mainCancelLayout'");
    view = finder.findRequiredView(source, R.id.indoor_floor, "field 'indoorFloor'");
    target.indoorFloor = finder.castView(view, R.id.indoor_floor, "field 'indoorFloor'");
    view = finder.findRequiredView(source, R.id.map_has_book, "field 'mapHasBook'");
    target.mapHasBook = finder.castView(view, R.id.map_has_book, "field 'mapHasBook'");
    view = finder.findRequiredView(source, R.id.indoor_location, "field 'indoorLocation'");
    target.indoorLocation = finder.castView(view, R.id.indoor_location, "field 'indoorLocation'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Nulling each field after the parent unbind leaves the activity holding no views; code that
    // runs later, such as the location timer, must check for null.
    target.mapView = null;
    target.mapMyLocation = null;
    target.mainCancelLayout = null;
    target.indoorFloor = null;
    target.mapHasBook = null;
    target.indoorLocation = null;
  }
}
