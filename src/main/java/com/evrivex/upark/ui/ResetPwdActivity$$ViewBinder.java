/*
 * Binds ResetPwdActivity's phone field, code field and send-code button after the parent binder,
 * and clears them after the parent unbinds. Each lookup is required, so a layout missing one of
 * these ids throws at bind time with the field name.
 */
package com.evrivex.upark.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class ResetPwdActivity$$ViewBinder<T extends ResetPwdActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_identify_code, "field 'etIdentifyCode'");
    target.etIdentifyCode = finder.castView(view, R.id.et_identify_code, "field 'etIdentifyCode'");
    view = finder.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode'");
    target.btSendCode = finder.castView(view, R.id.bt_send_code, "field 'btSendCode'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etPhone = null;
    target.etIdentifyCode = null;
    target.btSendCode = null;
  }
}
