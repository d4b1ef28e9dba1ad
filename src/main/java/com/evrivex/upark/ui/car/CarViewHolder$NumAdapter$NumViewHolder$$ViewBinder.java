/*
 * Binds the key label of one keyboard row. bind finds the TextView with id num in source and
 * stores it in the row holder's num field, and unbind clears that field again.
 */
package com.evrivex.upark.ui.car;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class CarViewHolder$NumAdapter$NumViewHolder$$ViewBinder<T extends com.evrivex.upark.ui.car.CarViewHolder.NumAdapter.NumViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.num, "field 'num'");
    target.num = finder.castView(view, R.id.num, "field 'num'");
  }

  @Override public void unbind(T target) {
    target.num = null;
  }
}
