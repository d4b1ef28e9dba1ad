/*
 * Binds the password field, the repeat field and the confirm button of ResetPwd2Activity after the
 * parent binder runs, and clears them after the parent unbinds. Every lookup is required, so a
 * missing id throws with the field name. The et_pwd_repeat id fills etPwdAgain.
 */
package com.evrivex.upark.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class ResetPwd2Activity$$ViewBinder<T extends ResetPwd2Activity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.et_pwd_repeat, "field 'etPwdAgain'");
    target.etPwdAgain = finder.castView(view, R.id.et_pwd_repeat, "field 'etPwdAgain'");
    view = finder.findRequiredView(source, R.id.bt_yes, "field 'btYes'");
    target.btYes = finder.castView(view, R.id.bt_yes, "field 'btYes'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.etPwd = null;
    target.etPwdAgain = null;
    target.btYes = null;
  }
}
