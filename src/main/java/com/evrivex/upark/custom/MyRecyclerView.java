/*
 * Keeps an empty view in step with the adapter: setAdapter moves a data observer from the old
 * adapter to the new one. Each change, insert or remove event, as well as setting the adapter or
 * the empty view, re-runs checkIfEmpty. When the counted items are zero the empty view shows, and
 * the list hides unless it was told to stay.
 */
package com.evrivex.upark.custom;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that shows an empty view while its adapter has no items. Headers and footers of
 * a Bookends adapter are not counted as items.
 */
public class MyRecyclerView extends RecyclerView {
    private View mEmptyView;
    private boolean mHideWhenEmpty = true;

    /**
     * Only events that can change the item count are watched.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }
    };

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        if (old != null) {
            // Unregistering keeps the old adapter from toggling the empty view after it has been
            // replaced.
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        checkIfEmpty();
    }

    public void setEmptyView(View emptyView) {
        setEmptyView(emptyView, true);
    }

    /**
     * @param hideWhenEmpty false keeps the list itself shown beside the empty view, so that a
     *                      header stays on screen
     */
    public void setEmptyView(View emptyView, boolean hideWhenEmpty) {
        this.mEmptyView = emptyView;
        this.mHideWhenEmpty = hideWhenEmpty;
        checkIfEmpty();
    }

    private void checkIfEmpty() {
        // Until both an empty view and an adapter are set there is nothing to toggle.
        if (mEmptyView == null || getAdapter() == null) {
            return;
        }
        Adapter adapter = getAdapter();
        // With a Bookends adapter only the wrapped items count, so a list holding only headers is
        // treated as empty.
        int count = adapter instanceof Bookends ? ((Bookends) adapter).getWrappedAdapter().getItemCount() : adapter.getItemCount();
        boolean empty = count == 0;
        mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        setVisibility(empty && mHideWhenEmpty ? GONE : VISIBLE);
    }
}
