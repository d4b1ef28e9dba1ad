/*
 * Binds the callout layout's title and end TextViews into a CalloutViewHolder by finding each view
 * by id in the source and casting it to the field type. Each lookup carries a field description
 * for ButterKnife's error when a required view is missing. unbind clears both fields.
 */
package com.evrivex.upark.ui.navigation;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class BaseIndoorActivity$CalloutViewHolder$$ViewBinder<T extends BaseIndoorActivity.CalloutViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.callout_title, "field 'calloutTitle'");
        target.calloutTitle = finder.castView(view, R.id.callout_title, "field 'calloutTitle'");
        view = finder.findRequiredView(source, R.id.callout_end, "field 'calloutEnd'");
        target.calloutEnd = finder.castView(view, R.id.callout_end, "field 'calloutEnd'");
    }

    /**
     * Drops the view references so the holder no longer points at the views.
     */
    @Override public void unbind(T target) {
        target.calloutTitle = null;
        target.calloutEnd = null;
    }
}
