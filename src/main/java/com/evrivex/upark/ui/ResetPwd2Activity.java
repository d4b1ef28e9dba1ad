/*
 * Second step of a password reset: it collects the new password twice and asks ResetPresenter to
 * reset it when the confirm button is pressed. The mobile number and verification code come from
 * the intent extras that ResetPwdActivity stored under MOBILE and IDENTIFY. On success it returns
 * ResetPwdActivity.FINISH and finishes, which makes the first step close as well. A failure shows
 * the error message.
 */
package com.evrivex.upark.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.presenter.impl.login.ResetPresenter;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.login.IResetPwdView;

public class ResetPwd2Activity extends ToolBarActivity implements IResetPwdView {

    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.et_pwd_repeat)
    EditText etPwdAgain;
    @Bind(R.id.bt_yes)
    Button btYes;

    private ResetPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd2);
        presenter = new ResetPresenter(getApplicationContext(), this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_yes:
                presenter.didResetPwd();
                break;
        }
    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public String getMobile() {
        // Read from the launching intent on each call rather than from a field on this screen.
        return getIntent().getStringExtra(ResetPwdActivity.MOBILE);
    }

    @Override
    public String getCheck() {
        return getIntent().getStringExtra(ResetPwdActivity.IDENTIFY);
    }

    @Override
    public void getCheckSuccess() {
    }

    @Override
    public String getPwd() {
        // Raw text of both fields; comparing or checking the two values is left to the presenter.
        return etPwd.getText().toString();
    }

    @Override
    public String getPwdAgain() {
        return etPwdAgain.getText().toString();
    }

    @Override
    public void checkCodeSuccess() {
    }

    @Override
    public void resetPwdSuccess() {
        // FINISH (10) is the result code that ResetPwdActivity.onActivityResult checks to close
        // itself.
        setResult(ResetPwdActivity.FINISH);
        finish();
    }

    @Override
    public void resetPwdFail(String errMsg) {
        showToast(errMsg);
    }
}
