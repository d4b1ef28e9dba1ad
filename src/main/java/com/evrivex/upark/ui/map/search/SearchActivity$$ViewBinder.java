/*
 * Wires the three views SearchActivity uses from its inflated layout into the activity's fields,
 * and clears them again. bind looks up each id with findRequiredView, which fails if the layout
 * lacks that id. castView then assigns the view to the typed field. unbind sets each field back to
 * null.
 */
package com.evrivex.upark.ui.map.search;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.MyRecyclerView;

public class SearchActivity$$ViewBinder<T extends SearchActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.search_et, "field 'searchEt'");
        target.searchEt = finder.castView(view, R.id.search_et, "field 'searchEt'");
        view = finder.findRequiredView(source, R.id.search_rec_his, "field 'searchRecHis'");
        target.searchRecHis = finder.castView(view, R.id.search_rec_his, "field 'searchRecHis'");
        view = finder.findRequiredView(source, R.id.search_rec, "field 'searchRec'");
        target.searchRec = finder.castView(view, R.id.search_rec, "field 'searchRec'");
    }

    @Override
    public void unbind(T target) {
        // Nulling the fields drops the activity's references to the views once they are unbound.
        target.searchEt = null;
        target.searchRecHis = null;
        target.searchRec = null;
    }
}
