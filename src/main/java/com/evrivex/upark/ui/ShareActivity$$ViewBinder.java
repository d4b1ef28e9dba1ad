/*
 * Binds ShareActivity's four text views by id on top of the fields bound by the
 * TimeChoiceBaseActivity binder, and nulls the same four fields on unbind.
 */
package com.evrivex.upark.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.TimeChoiceBaseActivity$$ViewBinder;

public class ShareActivity$$ViewBinder<T extends ShareActivity> extends TimeChoiceBaseActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // The parent binder runs first, so the base class's time-choice fields are set before these; a
    // missing id makes ButterKnife's required lookup fail.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.share_address, "field 'shareAddress'");
    target.shareAddress = finder.castView(view, R.id.share_address, "field 'shareAddress'");
    view = finder.findRequiredView(source, R.id.share_detail, "field 'shareDetail'");
    target.shareDetail = finder.castView(view, R.id.share_detail, "field 'shareDetail'");
    view = finder.findRequiredView(source, R.id.share_use_status, "field 'shareUseStatus'");
    target.shareUseStatus = finder.castView(view, R.id.share_use_status, "field 'shareUseStatus'");
    view = finder.findRequiredView(source, R.id.share_charge, "field 'shareCharge'");
    target.shareCharge = finder.castView(view, R.id.share_charge, "field 'shareCharge'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    // Only this class's fields are cleared here; the super call above handles the base class's
    // fields.
    target.shareAddress = null;
    target.shareDetail = null;
    target.shareUseStatus = null;
    target.shareCharge = null;
  }
}
