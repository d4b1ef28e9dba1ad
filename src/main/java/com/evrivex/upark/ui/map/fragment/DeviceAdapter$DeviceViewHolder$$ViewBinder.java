/*
 * Finds the four views of one device row by id, casts each into the holder's matching field, and
 * sets those fields to null again on unbind.
 */
package com.evrivex.upark.ui.map.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class DeviceAdapter$DeviceViewHolder$$ViewBinder<T extends DeviceAdapter.DeviceViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails when the row layout lacks the id, and castView fails when the view is not
    // the field's type; for example, device_content must be a RelativeLayout.
    view = finder.findRequiredView(source, R.id.choice_item_img, "field 'choiceItemImg'");
    target.choiceItemImg = finder.castView(view, R.id.choice_item_img, "field 'choiceItemImg'");
    view = finder.findRequiredView(source, R.id.choice_item_proname, "field 'choiceItemProname'");
    target.choiceItemProname = finder.castView(view, R.id.choice_item_proname, "field 'choiceItemProname'");
    view = finder.findRequiredView(source, R.id.choice_item_level, "field 'choiceItemLevel'");
    target.choiceItemLevel = finder.castView(view, R.id.choice_item_level, "field 'choiceItemLevel'");
    view = finder.findRequiredView(source, R.id.device_content, "field 'deviceContent'");
    target.deviceContent = finder.castView(view, R.id.device_content, "field 'deviceContent'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the fields releases the row's views; a later bind fills them in again.
    target.choiceItemImg = null;
    target.choiceItemProname = null;
    target.choiceItemLevel = null;
    target.deviceContent = null;
  }
}
