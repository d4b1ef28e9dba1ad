/*
 * Wires the name, address and clickable content views of one search-result row into
 * SearchViewHolder's fields, and clears them. bind looks up each id with findRequiredView, which
 * fails when the row layout lacks it. castView then assigns the view to the matching typed field.
 * unbind sets all three fields back to null.
 */
package com.evrivex.upark.ui.map.search;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class SearchAdapter$SearchViewHolder$$ViewBinder<T extends SearchAdapter.SearchViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_item_name, "field 'searchItemName'");
        target.searchItemName = finder.castView(view, R.id.search_item_name, "field 'searchItemName'");
        view = finder.findRequiredView(source, R.id.search_item_address, "field 'searchItemAddress'");
        target.searchItemAddress = finder.castView(view, R.id.search_item_address, "field 'searchItemAddress'");
        view = finder.findRequiredView(source, R.id.search_content, "field 'searchContent'");
        target.searchContent = finder.castView(view, R.id.search_content, "field 'searchContent'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields lets the holder drop its references to the row's views.
        target.searchItemName = null;
        target.searchItemAddress = null;
        target.searchContent = null;
    }
}
