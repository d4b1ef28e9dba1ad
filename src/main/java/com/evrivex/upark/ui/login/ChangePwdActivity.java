/*
 * Screen for changing the password. It exposes the old, new and repeated new password to
 * ChangePwdPresenter through IChangePwdView getters and starts the change when the commit button
 * is clicked. On success, it returns RESULT_OK to its caller and closes.
 */
package com.evrivex.upark.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.presenter.impl.ChangePwdPresenter;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.login.IChangePwdView;

/**
 * 修改密码类
 */
public class ChangePwdActivity extends ToolBarActivity implements IChangePwdView {

    @Bind(R.id.old_pwd)
    EditText etOldPwd;

    @Bind(R.id.new_pwd)
    EditText etNewPwd;

    @Bind(R.id.new_pwd_again)
    EditText etNewPwdAgain;

    private ChangePwdPresenter presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ChangePwdPresenter(getApplicationContext(), this);
        // The presenter is created before this call because ToolBarActivity's setContentView takes
        // it as an argument.
        setContentView(R.layout.activity_change_pwd, presenter);

    }

    @Override
    public String getOldPwd() {
        // Each getter returns the field's text untrimmed; an empty field yields an empty string.
        return etOldPwd.getText().toString();
    }

    @Override
    public String getNewPwd() {
        return etNewPwd.getText().toString();
    }

    @Override
    public String getNewPwdAgain() {
        return etNewPwdAgain.getText().toString();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.change_pwd_commit:
                presenter.changePwd();
                break;
        }
    }

    @Override
    public void changePwdSuccess() {
        // RESULT_OK is set before finish so that the caller's onActivityResult receives it.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void changePwdFailed() {

    }
}
