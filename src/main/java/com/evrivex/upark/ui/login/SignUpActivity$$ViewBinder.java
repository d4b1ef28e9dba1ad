/*
 * Binds SignUpActivity's seven widgets: the phone, password, password confirmation and check-code
 * inputs, the send-code and register buttons, and the register check box. Each one is found by id
 * in the source and cast to its field type. The base toolbar binder runs first in both bind and
 * unbind, and unbind then nulls all seven fields.
 */
package com.evrivex.upark.ui.login;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class SignUpActivity$$ViewBinder<T extends SignUpActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Base fields are bound first, so a failure there stops binding before any of the fields below
    // are set.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_phone, "field 'etPhone'");
    target.etPhone = finder.castView(view, R.id.et_phone, "field 'etPhone'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_check, "field 'etPwdCheck'");
    target.etPwdCheck = finder.castView(view, R.id.et_pwd_check, "field 'etPwdCheck'");
    view = finder.findRequiredView(source, R.id.bt_send_code, "field 'btSendCode'");
    target.btSendCode = finder.castView(view, R.id.bt_send_code, "field 'btSendCode'");
    view = finder.findRequiredView(source, R.id.et_check_code, "field 'etCheckCode'");
    target.etCheckCode = finder.castView(view, R.id.et_check_code, "field 'etCheckCode'");
    // castView fails unless register_check is a CheckBox; likewise, bt_send_code and bt_register
    // must be Buttons.
    view = finder.findRequiredView(source, R.id.register_check, "field 'registerCheck'");
    target.registerCheck = finder.castView(view, R.id.register_check, "field 'registerCheck'");
    view = finder.findRequiredView(source, R.id.bt_register, "field 'btRegister'");
    target.btRegister = finder.castView(view, R.id.bt_register, "field 'btRegister'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etPhone = null;
    target.etPwd = null;
    target.etPwdCheck = null;
    target.btSendCode = null;
    target.etCheckCode = null;
    target.registerCheck = null;
    target.btRegister = null;
  }
}
