/*
 * Connects the three text views of the map point popup to their layout ids and clears them again.
 * MapPointPopup's constructor starts the bind step through ButterKnife.bind.
 */
package com.evrivex.upark.ui.map;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class MapPointPopup$$ViewBinder<T extends MapPointPopup> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails at once if the id is absent from the inflated view, and the description
    // string names the field in that error.
    view = finder.findRequiredView(source, R.id.map_pop_sound, "field 'mapPopSound'");
    target.mapPopSound = finder.castView(view, R.id.map_pop_sound, "field 'mapPopSound'");
    view = finder.findRequiredView(source, R.id.map_pop_num, "field 'mapPopNum'");
    target.mapPopNum = finder.castView(view, R.id.map_pop_num, "field 'mapPopNum'");
    view = finder.findRequiredView(source, R.id.map_pop_park, "field 'mapPopPark'");
    target.mapPopPark = finder.castView(view, R.id.map_pop_park, "field 'mapPopPark'");
  }

  /**
   * Dropping the references stops the target from holding views, and the fields stay null until
   * bind runs again.
   */
  public void unbind(T target) {
    target.mapPopSound = null;
    target.mapPopNum = null;
    target.mapPopPark = null;
  }
}
