/*
 * Connects BookFragment's eight annotated view fields to the views of an inflated layout and
 * clears them again. bind looks up each required id in source through the finder and casts the
 * result into the target's field. unbind nulls the same fields so the fragment keeps no view
 * references after its view is gone.
 */
package com.evrivex.upark.ui.book;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

/**
 * T extends BookFragment, so one binder serves BookFragment and any subclass, because it writes
 * only fields declared on BookFragment.
 */
public class BookFragment$$ViewBinder<T extends BookFragment> implements ButterKnife.ViewBinder<T> {
    /**
     * findRequiredView fails on a missing id and names the field through its description string,
     * so a layout that lacks any of these ids cannot be bound.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // Each pair reuses the one view local: find the view, then cast it to the field's declared
        // type, TextView or LinearLayout.
        view = finder.findRequiredView(source, R.id.parking_extend, "field 'parkingExtend'");
        target.parkingExtend = finder.castView(view, R.id.parking_extend, "field 'parkingExtend'");
        view = finder.findRequiredView(source, R.id.parking_navigation, "field 'parkingNavigation'");
        target.parkingNavigation = finder.castView(view, R.id.parking_navigation, "field 'parkingNavigation'");
        view = finder.findRequiredView(source, R.id.parking_name, "field 'parkingName'");
        target.parkingName = finder.castView(view, R.id.parking_name, "field 'parkingName'");
        view = finder.findRequiredView(source, R.id.parking_no, "field 'parkingNo'");
        target.parkingNo = finder.castView(view, R.id.parking_no, "field 'parkingNo'");
        view = finder.findRequiredView(source, R.id.setup_content_layout, "field 'setupContentLayout'");
        target.setupContentLayout = finder.castView(view, R.id.setup_content_layout, "field 'setupContentLayout'");
        view = finder.findRequiredView(source, R.id.parking_licence_plate, "field 'parkingLicencePlate'");
        target.parkingLicencePlate = finder.castView(view, R.id.parking_licence_plate, "field 'parkingLicencePlate'");
        view = finder.findRequiredView(source, R.id.book_extra_layout, "field 'bookExtraLayout'");
        target.bookExtraLayout = finder.castView(view, R.id.book_extra_layout, "field 'bookExtraLayout'");
        view = finder.findRequiredView(source, R.id.parking_current_time, "field 'parkingCurrentTime'");
        target.parkingCurrentTime = finder.castView(view, R.id.parking_current_time, "field 'parkingCurrentTime'");
    }

    /**
     * Must mirror bind field for field. A field that is bound but not nulled here would keep its
     * view reachable after teardown.
     */
    @Override
    public void unbind(T target) {
        target.parkingExtend = null;
        target.parkingNavigation = null;
        target.parkingName = null;
        target.parkingNo = null;
        target.setupContentLayout = null;
        target.parkingLicencePlate = null;
        target.bookExtraLayout = null;
        target.parkingCurrentTime = null;
    }
}
