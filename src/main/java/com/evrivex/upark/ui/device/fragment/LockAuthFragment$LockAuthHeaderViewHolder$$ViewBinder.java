/*
 * Fills the four header widgets of LockAuthFragment.LockAuthHeaderViewHolder from the source view
 * and nulls them on unbind. Each field is found with findRequiredView, which fails if the id is
 * absent, and is then cast to the field's declared type. The header layout must therefore contain
 * all four ids, each with a matching widget type.
 */
package com.evrivex.upark.ui.device.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrivex.upark.R;

public class LockAuthFragment$LockAuthHeaderViewHolder$$ViewBinder<T extends LockAuthFragment.LockAuthHeaderViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted field description only appears in the error raised when the view is missing or
    // has the wrong type.
    view = finder.findRequiredView(source, R.id.lock_auth_et_phone, "field 'lockAuthEtPhone'");
    target.lockAuthEtPhone = finder.castView(view, R.id.lock_auth_et_phone, "field 'lockAuthEtPhone'");
    view = finder.findRequiredView(source, R.id.lock_auth_ib_clear, "field 'lockAuthIbClear'");
    target.lockAuthIbClear = finder.castView(view, R.id.lock_auth_ib_clear, "field 'lockAuthIbClear'");
    view = finder.findRequiredView(source, R.id.lock_auth_input_content, "field 'lockAuthInputContent'");
    target.lockAuthInputContent = finder.castView(view, R.id.lock_auth_input_content, "field 'lockAuthInputContent'");
    view = finder.findRequiredView(source, R.id.lock_auth_tv_tip, "field 'lockAuthTvTip'");
    target.lockAuthTvTip = finder.castView(view, R.id.lock_auth_tv_tip, "field 'lockAuthTvTip'");
  }

  /**
   * Unbind leaves the views themselves alone and only clears the holder's references, so the
   * holder no longer keeps the header views reachable.
   */
  @Override public void unbind(T target) {
    target.lockAuthEtPhone = null;
    target.lockAuthIbClear = null;
    target.lockAuthInputContent = null;
    target.lockAuthTvTip = null;
  }
}
