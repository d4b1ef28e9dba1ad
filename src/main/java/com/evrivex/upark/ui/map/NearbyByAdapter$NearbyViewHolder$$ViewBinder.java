/*
 * Binds the eight views of one nearby-park row to the fields of a NearbyViewHolder and clears them
 * again on unbind. NearbyViewHolder's constructor triggers the bind through ButterKnife.bind, so
 * every field is set before the adapter fills the row. Each lookup is required, so a row layout
 * missing any of these ids stops the bind with an error whose message names the field. castView
 * converts each found view to the field's declared type: TextView for seven of them and
 * LinearLayout for the clickable content area.
 */
package com.evrivex.upark.ui.map;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class NearbyByAdapter$NearbyViewHolder$$ViewBinder<T extends NearbyByAdapter.NearbyViewHolder> implements ButterKnife.ViewBinder<T> {
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nearby_item_name, "field 'nearbyItemName'");
    target.nearbyItemName = finder.castView(view, R.id.nearby_item_name, "field 'nearbyItemName'");
    view = finder.findRequiredView(source, R.id.nearby_item_distance, "field 'nearbyItemDistance'");
    target.nearbyItemDistance = finder.castView(view, R.id.nearby_item_distance, "field 'nearbyItemDistance'");
    view = finder.findRequiredView(source, R.id.nearby_item_book_img, "field 'nearbyItemBookImg'");
    target.nearbyItemBookImg = finder.castView(view, R.id.nearby_item_book_img, "field 'nearbyItemBookImg'");
    view = finder.findRequiredView(source, R.id.nearby_item_navi, "field 'nearbyItemNavi'");
    target.nearbyItemNavi = finder.castView(view, R.id.nearby_item_navi, "field 'nearbyItemNavi'");
    view = finder.findRequiredView(source, R.id.nearby_item_total, "field 'nearbyItemTotal'");
    target.nearbyItemTotal = finder.castView(view, R.id.nearby_item_total, "field 'nearbyItemTotal'");
    view = finder.findRequiredView(source, R.id.nearby_item_can_book, "field 'nearbyItemCanBook'");
    target.nearbyItemCanBook = finder.castView(view, R.id.nearby_item_can_book, "field 'nearbyItemCanBook'");
    view = finder.findRequiredView(source, R.id.nearby_item_charge, "field 'nearbyItemCharge'");
    target.nearbyItemCharge = finder.castView(view, R.id.nearby_item_charge, "field 'nearbyItemCharge'");
    view = finder.findRequiredView(source, R.id.nearby_item_content, "field 'nearbyItemContent'");
    target.nearbyItemContent = finder.castView(view, R.id.nearby_item_content, "field 'nearbyItemContent'");
  }

  /**
   * After unbind the holder's fields are null, so it must be bound again before its views are
   * used.
   */
  public void unbind(T target) {
    target.nearbyItemName = null;
    target.nearbyItemDistance = null;
    target.nearbyItemBookImg = null;
    target.nearbyItemNavi = null;
    target.nearbyItemTotal = null;
    target.nearbyItemCanBook = null;
    target.nearbyItemCharge = null;
    target.nearbyItemContent = null;
  }
}
