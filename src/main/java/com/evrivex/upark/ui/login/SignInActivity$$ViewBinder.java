/*
 * Binds SignInActivity's user-name and password fields to ed_login_userName and ed_login_userPwd
 * once the toolbar binder has bound the base fields. They are nulled after the base unbind. A
 * missing id makes binding fail, with the quoted field name in the message.
 */
package com.evrivex.upark.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class SignInActivity$$ViewBinder<T extends SignInActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.ed_login_userName, "field 'edLoginUserName'");
    target.edLoginUserName = finder.castView(view, R.id.ed_login_userName, "field 'edLoginUserName'");
    view = finder.findRequiredView(source, R.id.ed_login_userPwd, "field 'edLoginUserPwd'");
    target.edLoginUserPwd = finder.castView(view, R.id.ed_login_userPwd, "field 'edLoginUserPwd'");
  }

  @Override public void unbind(T target) {
    super.unbind(target);

    target.edLoginUserName = null;
    target.edLoginUserPwd = null;
  }
}
