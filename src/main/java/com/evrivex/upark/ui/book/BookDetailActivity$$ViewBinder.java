/*
 * Binds BookDetailActivity's view fields. After the parent binder has bound the toolbar activity's
 * views, each of five IDs is looked up in the source with findRequiredView, cast to the field's
 * type and stored on the target. unbind first lets the parent clear its own fields, then sets
 * these five to null. The quoted field description is the text ButterKnife puts in its error when
 * a required view is missing.
 */
package com.evrivex.upark.ui.book;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.custom.SlidingView;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class BookDetailActivity$$ViewBinder<T extends BookDetailActivity> extends ToolBarActivity$$ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.detail_book, "field 'detailBook'");
        target.detailBook = finder.castView(view, R.id.detail_book, "field 'detailBook'");
        view = finder.findRequiredView(source, R.id.detail_lock, "field 'detailLock'");
        target.detailLock = finder.castView(view, R.id.detail_lock, "field 'detailLock'");
        view = finder.findRequiredView(source, R.id.detail_viewpager, "field 'detailViewpager'");
        target.detailViewpager = finder.castView(view, R.id.detail_viewpager, "field 'detailViewpager'");
        view = finder.findRequiredView(source, R.id.book_sliding, "field 'bookSliding'");
        target.bookSliding = finder.castView(view, R.id.book_sliding, "field 'bookSliding'");
        view = finder.findRequiredView(source, R.id.book_tip_layout, "field 'bookTipLayout'");
        target.bookTipLayout = finder.castView(view, R.id.book_tip_layout, "field 'bookTipLayout'");
    }

    @Override
    public void unbind(T target) {
        // Nulling these references after unbinding stops the activity from holding on to views
        // once they are torn down.
        super.unbind(target);
        target.detailBook = null;
        target.detailLock = null;
        target.detailViewpager = null;
        target.bookSliding = null;
        target.bookTipLayout = null;
    }
}
