/*
 * Binds ChangePwdActivity's three password fields to the views old_pwd, new_pwd and new_pwd_again.
 * In both bind and unbind, ToolBarActivity$$ViewBinder handles the base class's fields first.
 */
package com.evrivex.upark.ui.login;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity$$ViewBinder;

public class ChangePwdActivity$$ViewBinder<T extends ChangePwdActivity> extends ToolBarActivity$$ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // Calling super first keeps the toolbar fields bound; each findRequiredView after it fails if
    // its id is absent from the layout.
    super.bind(finder, target, source);

    View view;
    view = finder.findRequiredView(source, R.id.old_pwd, "field 'etOldPwd'");
    target.etOldPwd = finder.castView(view, R.id.old_pwd, "field 'etOldPwd'");
    view = finder.findRequiredView(source, R.id.new_pwd, "field 'etNewPwd'");
    target.etNewPwd = finder.castView(view, R.id.new_pwd, "field 'etNewPwd'");
    view = finder.findRequiredView(source, R.id.new_pwd_again, "field 'etNewPwdAgain'");
    target.etNewPwdAgain = finder.castView(view, R.id.new_pwd_again, "field 'etNewPwdAgain'");
  }

  @Override public void unbind(T target) {
    // The base fields are released before this class's three fields are nulled, mirroring the
    // order used in bind.
    super.unbind(target);

    target.etOldPwd = null;
    target.etNewPwd = null;
    target.etNewPwdAgain = null;
  }
}
