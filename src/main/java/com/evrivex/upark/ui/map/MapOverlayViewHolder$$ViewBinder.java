/*
 * Attaches every view field of the map overlay holder to its view in a layout, and detaches them
 * again. bind looks up each id under the given source, casts the view to the field's declared type
 * and stores it on the target. unbind sets the same fields back to null. MapOverlayViewHolder's
 * constructor calls setOnClickListener on these fields right after super(view), so bind must have
 * filled them by then or those calls fail with a NullPointerException.
 */
package com.evrivex.upark.ui.map;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

/**
 * The type bound T lets one binder serve MapOverlayViewHolder and any subclass of it, since every
 * field it writes is declared there.
 */
public class MapOverlayViewHolder$$ViewBinder<T extends com.evrivex.upark.ui.map.MapOverlayViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each step is a pair of calls. findRequiredView fails with an exception when the id is absent
   * under source, and the quoted field description goes into that error. castView then converts
   * the found View to the field's type, such as TextView or RelativeLayout. Binding stops at the
   * first missing or mismatched view, so fields before it are set and later ones stay null.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One scratch reference is reused for every lookup, because each view is stored in its field
    // right after it is found.
    View view;
    view = finder.findRequiredView(source, R.id.map_marker_tv_address, "field 'mapMarkerTvAddress'");
    target.mapMarkerTvAddress = finder.castView(view, R.id.map_marker_tv_address, "field 'mapMarkerTvAddress'");
    view = finder.findRequiredView(source, R.id.map_marker_tv_distance, "field 'mapMarkerTvDistance'");
    target.mapMarkerTvDistance = finder.castView(view, R.id.map_marker_tv_distance, "field 'mapMarkerTvDistance'");
    view = finder.findRequiredView(source, R.id.map_marker_book_img, "field 'mapMarkerBookImg'");
    target.mapMarkerBookImg = finder.castView(view, R.id.map_marker_book_img, "field 'mapMarkerBookImg'");
    view = finder.findRequiredView(source, R.id.map_marker_tv_charge, "field 'mapMarkerTvCharge'");
    target.mapMarkerTvCharge = finder.castView(view, R.id.map_marker_tv_charge, "field 'mapMarkerTvCharge'");
    view = finder.findRequiredView(source, R.id.map_marker_tv_remain, "field 'mapMarkerTvRemain'");
    target.mapMarkerTvRemain = finder.castView(view, R.id.map_marker_tv_remain, "field 'mapMarkerTvRemain'");
    view = finder.findRequiredView(source, R.id.map_marker_btn_stop_detail, "field 'mapMarkerBtnStopDetail'");
    target.mapMarkerBtnStopDetail = finder.castView(view, R.id.map_marker_btn_stop_detail, "field 'mapMarkerBtnStopDetail'");
    view = finder.findRequiredView(source, R.id.map_marker_tv_address_detail, "field 'mapMarkerTvAddressDetail'");
    target.mapMarkerTvAddressDetail = finder.castView(view, R.id.map_marker_tv_address_detail, "field 'mapMarkerTvAddressDetail'");
    view = finder.findRequiredView(source, R.id.map_marker_show, "field 'mapMarkerShow'");
    target.mapMarkerShow = finder.castView(view, R.id.map_marker_show, "field 'mapMarkerShow'");
    view = finder.findRequiredView(source, R.id.map_marker_detail_content, "field 'mapMarkerDetailContent'");
    target.mapMarkerDetailContent = finder.castView(view, R.id.map_marker_detail_content, "field 'mapMarkerDetailContent'");
    // The navigation and booking controls use the ids map_markder_navi and map_markder_book while
    // their fields are named mapMarkerNavi and mapMarkerBook. The description strings carry the
    // field name, so error text refers to the field rather than the id.
    view = finder.findRequiredView(source, R.id.map_markder_navi, "field 'mapMarkerNavi'");
    target.mapMarkerNavi = finder.castView(view, R.id.map_markder_navi, "field 'mapMarkerNavi'");
    view = finder.findRequiredView(source, R.id.map_markder_book, "field 'mapMarkerBook'");
    target.mapMarkerBook = finder.castView(view, R.id.map_markder_book, "field 'mapMarkerBook'");
    view = finder.findRequiredView(source, R.id.map_has_book, "field 'mapHasBook'");
    target.mapHasBook = finder.castView(view, R.id.map_has_book, "field 'mapHasBook'");
    view = finder.findRequiredView(source, R.id.map_has_stop, "field 'mapHasStop'");
    target.mapHasStop = finder.castView(view, R.id.map_has_stop, "field 'mapHasStop'");
    view = finder.findRequiredView(source, R.id.map_ibtn_zoomin, "field 'mapIbtnZoomin'");
    target.mapIbtnZoomin = finder.castView(view, R.id.map_ibtn_zoomin, "field 'mapIbtnZoomin'");
    view = finder.findRequiredView(source, R.id.map_ibtn_zoomout, "field 'mapIbtnZoomout'");
    target.mapIbtnZoomout = finder.castView(view, R.id.map_ibtn_zoomout, "field 'mapIbtnZoomout'");
    view = finder.findRequiredView(source, R.id.map_iv_compass, "field 'mapIvCompass'");
    target.mapIvCompass = finder.castView(view, R.id.map_iv_compass, "field 'mapIvCompass'");
    view = finder.findRequiredView(source, R.id.map_my_location, "field 'mapMyLocation'");
    target.mapMyLocation = finder.castView(view, R.id.map_my_location, "field 'mapMyLocation'");
    view = finder.findRequiredView(source, R.id.map_tv_extra_location, "field 'mapTvExtraLocation'");
    target.mapTvExtraLocation = finder.castView(view, R.id.map_tv_extra_location, "field 'mapTvExtraLocation'");
    view = finder.findRequiredView(source, R.id.map_tv_extra_distance, "field 'mapTvExtraDistance'");
    target.mapTvExtraDistance = finder.castView(view, R.id.map_tv_extra_distance, "field 'mapTvExtraDistance'");
    view = finder.findRequiredView(source, R.id.map_book_pop, "field 'mapBookPop'");
    target.mapBookPop = finder.castView(view, R.id.map_book_pop, "field 'mapBookPop'");
    view = finder.findRequiredView(source, R.id.map_stop_pop, "field 'mapStopPop'");
    target.mapStopPop = finder.castView(view, R.id.map_stop_pop, "field 'mapStopPop'");
    view = finder.findRequiredView(source, R.id.map_no_internet, "field 'mapNoInternet'");
    target.mapNoInternet = finder.castView(view, R.id.map_no_internet, "field 'mapNoInternet'");
    // The two indoor views are required like all the others, so a layout without indoor_navigation
    // or indoor_book_pop cannot be bound.
    view = finder.findRequiredView(source, R.id.indoor_navigation, "field 'indoorNavigation'");
    target.indoorNavigation = finder.castView(view, R.id.indoor_navigation, "field 'indoorNavigation'");
    view = finder.findRequiredView(source, R.id.indoor_book_pop, "field 'indoorBookPop'");
    target.indoorBookPop = finder.castView(view, R.id.indoor_book_pop, "field 'indoorBookPop'");
  }

  /**
   * Sets all 24 fields bound above to null so the holder no longer keeps the view hierarchy
   * reachable. After this, any listener or method that touches one of these fields throws a
   * NullPointerException until bind runs again.
   */
  @Override public void unbind(T target) {
    target.mapMarkerTvAddress = null;
    target.mapMarkerTvDistance = null;
    target.mapMarkerBookImg = null;
    target.mapMarkerTvCharge = null;
    target.mapMarkerTvRemain = null;
    target.mapMarkerBtnStopDetail = null;
    target.mapMarkerTvAddressDetail = null;
    target.mapMarkerShow = null;
    target.mapMarkerDetailContent = null;
    target.mapMarkerNavi = null;
    target.mapMarkerBook = null;
    target.mapHasBook = null;
    target.mapHasStop = null;
    target.mapIbtnZoomin = null;
    target.mapIbtnZoomout = null;
    target.mapIvCompass = null;
    target.mapMyLocation = null;
    target.mapTvExtraLocation = null;
    target.mapTvExtraDistance = null;
    target.mapBookPop = null;
    target.mapStopPop = null;
    target.mapNoInternet = null;
    target.indoorNavigation = null;
    target.indoorBookPop = null;
  }
}
