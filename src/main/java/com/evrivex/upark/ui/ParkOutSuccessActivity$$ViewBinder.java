/*
 * Copies the title, subtitle and tip text views of the end screen onto the activity's fields,
 * after the parent binder fills its own fields. Unbind clears these three fields after the parent
 * clears its own.
 */
package com.evrivex.upark.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.map.NavigationEndActivity$$ViewBinder;

public class ParkOutSuccessActivity$$ViewBinder<T extends ParkOutSuccessActivity> extends NavigationEndActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the layout has no view with this id. The quoted field name is
        // used only in that error message.
        view = finder.findRequiredView(source, R.id.end_title, "field 'endTitle'");
        target.endTitle = finder.castView(view, R.id.end_title, "field 'endTitle'");
        view = finder.findRequiredView(source, R.id.end_subtitle, "field 'endSubtitle'");
        target.endSubtitle = finder.castView(view, R.id.end_subtitle, "field 'endSubtitle'");
        view = finder.findRequiredView(source, R.id.end_tip, "field 'endTip'");
        target.endTip = finder.castView(view, R.id.end_tip, "field 'endTip'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.endTitle = null;
        target.endSubtitle = null;
        target.endTip = null;
    }
}
