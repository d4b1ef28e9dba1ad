/*
 * Presents a wrapped adapter with fixed header views before its items and footer views after them.
 * Each header and footer gets its own view type, counted up from a reserved base near
 * Integer.MIN_VALUE; all other positions go to the wrapped adapter, shifted back by the header
 * count.
 */
package com.evrivex.upark.custom;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter and adds header views before its items and footer views after them.
 */
public class Bookends<T extends RecyclerView.Adapter> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_HEADER = Integer.MIN_VALUE;
    /**
     * Header types run upward from MIN_VALUE and footer types start 1000 above it, so header types
     * stay distinct from footer types only up to 1000 headers; the wrapped adapter's own types
     * must avoid this range.
     */
    private static final int TYPE_FOOTER = Integer.MIN_VALUE + 1000;

    private final T mBase;
    private final List<View> mHeaders = new ArrayList<>();
    private final List<View> mFooters = new ArrayList<>();

    public Bookends(T base) {
        this.mBase = base;
    }

    public T getWrappedAdapter() {
        return mBase;
    }

    public void addHeader(View view) {
        mHeaders.add(view);
    }

    public void addFooter(View view) {
        mFooters.add(view);
    }

    @Override
    public int getItemCount() {
        return mHeaders.size() + mBase.getItemCount() + mFooters.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < mHeaders.size()) {
            return TYPE_HEADER + position;
        }
        int inner = position - mHeaders.size();
        if (inner < mBase.getItemCount()) {
            return mBase.getItemViewType(inner);
        }
        // Example: with 2 headers and 5 items, position 8 gives inner 6 and type TYPE_FOOTER + 1,
        // the second footer.
        return TYPE_FOOTER + inner - mBase.getItemCount();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= TYPE_HEADER && viewType < TYPE_HEADER + mHeaders.size()) {
            return new FixedHolder(mHeaders.get(viewType - TYPE_HEADER));
        }
        if (viewType >= TYPE_FOOTER && viewType < TYPE_FOOTER + mFooters.size()) {
            return new FixedHolder(mFooters.get(viewType - TYPE_FOOTER));
        }
        return mBase.onCreateViewHolder(parent, viewType);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header and footer holders need no binding, so only positions inside the wrapped range
        // are forwarded.
        int inner = position - mHeaders.size();
        if (inner >= 0 && inner < mBase.getItemCount()) {
            mBase.onBindViewHolder(holder, inner);
        }
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View itemView) {
            super(itemView);
        }
    }
}
