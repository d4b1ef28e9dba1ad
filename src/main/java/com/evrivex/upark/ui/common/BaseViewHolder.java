/*
 * Keeps a list row's root view, binds a subclass's annotated fields to views inside it, and
 * releases those bindings in onDestroy.
 */
package com.evrivex.upark.ui.common;

import android.view.View;

import butterknife.ButterKnife;

/**
 * RecyclerView Holder Base
 */
public class BaseViewHolder {

    private View itemView;


    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this,itemView);
    }


    public void onDestroy() {
        ButterKnife.unbind(this);
    }

    public View getItemView() {
        return itemView;
    }
}
