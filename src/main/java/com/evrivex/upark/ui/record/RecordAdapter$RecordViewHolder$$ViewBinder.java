/*
 * Copies the eight views of one record row into the matching fields of a
 * RecordAdapter.RecordViewHolder, and clears them again. bind looks up each view by its resource
 * id inside the source, casts it to the field's widget type and assigns it. unbind nulls the same
 * eight fields. RecordViewHolder's constructor reaches bind through ButterKnife.bind, so the
 * fields are ready as soon as the holder exists.
 */
package com.evrivex.upark.ui.record;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class RecordAdapter$RecordViewHolder$$ViewBinder<T extends RecordAdapter.RecordViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * Every lookup is required. If an id is absent from the row layout, or the view is not of the
   * cast type, the finder fails with the field named in the description string; it does not leave
   * the field null. One view local is reused for all eight lookups.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.record_item_left_point, "field 'recordItemLeftPoint'");
    target.recordItemLeftPoint = (ImageView) finder.castView(view, R.id.record_item_left_point, "field 'recordItemLeftPoint'");
    view = finder.findRequiredView(source, R.id.record_item_right_tv, "field 'recordItemRightTv'");
    target.recordItemRightTv = (TextView) finder.castView(view, R.id.record_item_right_tv, "field 'recordItemRightTv'");
    view = finder.findRequiredView(source, R.id.record_item_begin, "field 'recordItemBegin'");
    target.recordItemBegin = (TextView) finder.castView(view, R.id.record_item_begin, "field 'recordItemBegin'");
    view = finder.findRequiredView(source, R.id.record_item_end, "field 'recordItemEnd'");
    target.recordItemEnd = (TextView) finder.castView(view, R.id.record_item_end, "field 'recordItemEnd'");
    view = finder.findRequiredView(source, R.id.record_item_name, "field 'recordItemName'");
    target.recordItemName = (TextView) finder.castView(view, R.id.record_item_name, "field 'recordItemName'");
    view = finder.findRequiredView(source, R.id.record_item_extra, "field 'recordItemExtra'");
    target.recordItemExtra = (TextView) finder.castView(view, R.id.record_item_extra, "field 'recordItemExtra'");
    view = finder.findRequiredView(source, R.id.record_content, "field 'recordContent'");
    target.recordContent = (RelativeLayout) finder.castView(view, R.id.record_content, "field 'recordContent'");
    view = finder.findRequiredView(source, R.id.record_licence, "field 'recordLicence'");
    target.recordLicence = (TextView) finder.castView(view, R.id.record_licence, "field 'recordLicence'");
  }

  /**
   * Drops the references set by bind, field for field, so afterwards every widget field of the
   * holder reads null.
   */
  @Override public void unbind(T target) {
    target.recordItemLeftPoint = null;
    target.recordItemRightTv = null;
    target.recordItemBegin = null;
    target.recordItemEnd = null;
    target.recordItemName = null;
    target.recordItemExtra = null;
    target.recordContent = null;
    target.recordLicence = null;
  }
}
