/*
 * Connects a CarViewHolder to its layout. bind looks up thirteen views by resource id inside
 * source, casts each one to its field's type, and stores it in the target's field of the same
 * name. unbind sets those same fields back to null. The fields are written directly, so they must
 * not be private in CarViewHolder.
 */
package com.evrivex.upark.ui.car;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class CarViewHolder$$ViewBinder<T extends com.evrivex.upark.ui.car.CarViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set in two steps. findRequiredView fails, with the quoted field description,
   * when the id is absent from source. castView then converts the found View to the field's
   * declared type, so a layout view of the wrong type fails here rather than at first use.
   */
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.car_input_num, "field 'carInputNum'");
    target.carInputNum = finder.castView(view, R.id.car_input_num, "field 'carInputNum'");
    view = finder.findRequiredView(source, R.id.num_recycler, "field 'numRecycler'");
    target.numRecycler = finder.castView(view, R.id.num_recycler, "field 'numRecycler'");
    view = finder.findRequiredView(source, R.id.num1, "field 'num1'");
    target.num1 = finder.castView(view, R.id.num1, "field 'num1'");
    view = finder.findRequiredView(source, R.id.num2, "field 'num2'");
    target.num2 = finder.castView(view, R.id.num2, "field 'num2'");
    view = finder.findRequiredView(source, R.id.num3, "field 'num3'");
    target.num3 = finder.castView(view, R.id.num3, "field 'num3'");
    view = finder.findRequiredView(source, R.id.num4, "field 'num4'");
    target.num4 = finder.castView(view, R.id.num4, "field 'num4'");
    view = finder.findRequiredView(source, R.id.num5, "field 'num5'");
    target.num5 = finder.castView(view, R.id.num5, "field 'num5'");
    view = finder.findRequiredView(source, R.id.num6, "field 'num6'");
    target.num6 = finder.castView(view, R.id.num6, "field 'num6'");
    view = finder.findRequiredView(source, R.id.num7, "field 'num7'");
    target.num7 = finder.castView(view, R.id.num7, "field 'num7'");
    view = finder.findRequiredView(source, R.id.car_num_input_tip, "field 'carNumInputTip'");
    target.carNumInputTip = finder.castView(view, R.id.car_num_input_tip, "field 'carNumInputTip'");
    view = finder.findRequiredView(source, R.id.show_content, "field 'showContent'");
    target.showContent = finder.castView(view, R.id.show_content, "field 'showContent'");
    view = finder.findRequiredView(source, R.id.add_car_commit, "field 'addCarCommit'");
    target.addCarCommit = finder.castView(view, R.id.add_car_commit, "field 'addCarCommit'");
    view = finder.findRequiredView(source, R.id.add_car_del, "field 'addCarDel'");
    target.addCarDel = finder.castView(view, R.id.add_car_del, "field 'addCarDel'");
  }

  /**
   * Clears every field that bind set, so the holder stops referencing the views; any later use of
   * those fields sees null.
   */
  @Override public void unbind(T target) {
    target.carInputNum = null;
    target.numRecycler = null;
    target.num1 = null;
    target.num2 = null;
    target.num3 = null;
    target.num4 = null;
    target.num5 = null;
    target.num6 = null;
    target.num7 = null;
    target.carNumInputTip = null;
    target.showContent = null;
    target.addCarCommit = null;
    target.addCarDel = null;
  }
}
