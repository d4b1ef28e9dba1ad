/*
 * Connects the four text fields of a coupon use-history row holder to the row's views. bind finds
 * each view by id and casts it into its field, and unbind clears the fields again.
 */
package com.evrivex.upark.ui.coupon;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class UseHistoryAdapter$ViewHolder$$ViewBinder<T extends UseHistoryAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {

    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        // Each lookup is required, so a layout that lacks any one of these ids fails here, and the
        // quoted field name labels the error.
        View view = (View) finder.findRequiredView(source, R.id.history_convert, "field 'historyConvert'");
        target.historyConvert = finder.castView(view,R.id.history_convert,"field 'historyConvert'");
        view = (View) finder.findRequiredView(source,R.id.history_property,"field 'historyProperty'");
        target.historyProperty = finder.castView(view,R.id.history_property,"field 'historyProperty'");
        view = (View) finder.findRequiredView(source,R.id.history_licence_plate,"field 'historyLicencePlate'");
        target.historyLicencePlate = finder.castView(view,R.id.history_licence_plate,"field 'historyLicencePlate'");
        view = (View) finder.findRequiredView(source,R.id.history_use_time,"field 'historyUseTime'");
        target.historyUseTime = finder.castView(view,R.id.history_use_time,"field 'historyUseTime'");
    }

    @Override
    public void unbind(T target) {
        // Releases all four view references, so the holder must be bound again before its fields
        // are read.
        target.historyConvert = null;
        target.historyProperty = null;
        target.historyLicencePlate = null;
        target.historyUseTime = null;
    }
}
