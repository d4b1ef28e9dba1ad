/*
 * Copies the about screen's version label and update button from the inflated views onto the
 * activity's fields, after the parent binder fills its own fields, and sets both back to null on
 * unbind so the activity keeps no view references.
 */
package com.evrivex.upark.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class AboutUsActivity$$ViewBinder<T extends AboutUsActivity> extends ToolBarActivity$$ViewBinder<T> {
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        // findRequiredView throws if the id is absent from the source, and the quoted field name
        // appears in that error message.
        view = finder.findRequiredView(source, R.id.about_version_name, "field 'aboutVersionName'");
        target.aboutVersionName = finder.castView(view, R.id.about_version_name, "field 'aboutVersionName'");
        view = finder.findRequiredView(source, R.id.checkUpdate, "field 'checkUpdate'");
        target.checkUpdate = finder.castView(view, R.id.checkUpdate, "field 'checkUpdate'");
    }

    @Override public void unbind(T target) {
        super.unbind(target);
        target.aboutVersionName = null;
        target.checkUpdate = null;
    }
}
