/*
 * Wires the name text view and the content layout of one history row into SearchHisViewHolder's
 * fields, and clears them. bind looks up each id with findRequiredView, which fails when the row
 * layout lacks it. castView then assigns the view to the matching typed field. unbind sets both
 * fields back to null.
 */
package com.evrivex.upark.ui.map.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class SearchHisAdapter$SearchHisViewHolder$$ViewBinder<T extends SearchHisAdapter.SearchHisViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_his_name, "field 'searchHisName'");
        target.searchHisName = finder.castView(view, R.id.search_his_name, "field 'searchHisName'");
        view = finder.findRequiredView(source, R.id.search_his_content, "field 'searchHisContent'");
        target.searchHisContent = finder.castView(view, R.id.search_his_content, "field 'searchHisContent'");
    }

    @Override
    public void unbind(T target) {
        target.searchHisName = null;
        target.searchHisContent = null;
    }
}
