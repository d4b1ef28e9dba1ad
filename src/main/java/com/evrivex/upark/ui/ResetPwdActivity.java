/*
 * First step of a password reset. The user enters a phone number, the send button calls
 * presenter.didSendCode, and getCheckSuccess starts a countdown on that button. The next button
 * calls presenter.didCheckCode, and checkCodeSuccess opens ResetPwd2Activity with the phone number
 * and code. When that screen returns FINISH, this one finishes too. The password getters return
 * null because passwords are entered in the second step.
 */
package com.evrivex.upark.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.SMSCountDown;
import com.evrivex.upark.presenter.impl.login.ResetPresenter;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.login.IResetPwdView;

public class ResetPwdActivity extends ToolBarActivity implements IResetPwdView {

    @Bind(R.id.et_phone)
    EditText etPhone;
    @Bind(R.id.et_identify_code)
    EditText etIdentifyCode;
    @Bind(R.id.bt_send_code)
    Button btSendCode;

    private ResetPresenter presenter;
    private SMSCountDown timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new ResetPresenter(getApplicationContext(), this);
        // The presenter must exist before setContentView, because the call receives it.
        setContentView(R.layout.activity_reset_pwd, presenter);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.bt_send_code:
                presenter.didSendCode();
                break;
            case R.id.bt_next:
                presenter.didCheckCode();
                break;
        }
    }

    @Override
    public void init() {
        super.init();
        // The countdown wraps the send button; timer stays null until this runs, so
        // getCheckSuccess depends on init having happened.
        timer = SMSCountDown.getInstance(btSendCode);
    }

    @Override
    public void checkCodeSuccess() {
        Intent intent = new Intent();
        intent.putExtra(MOBILE, getMobile());
        intent.putExtra(IDENTIFY, getCheck());
        intent.setClass(this, ResetPwd2Activity.class);
        // Launched under request code 0; the result is handled by resultCode alone in
        // onActivityResult.
        startActivityForResult(intent, 0);
    }

    @Override
    public String getMobile() {
        return etPhone.getText().toString();
    }

    @Override
    public String getCheck() {
        return etIdentifyCode.getText().toString();
    }

    @Override
    public void getCheckSuccess() {
        // Puts the send button under the countdown once the code request has succeeded.
        timer.initialization();
    }

    @Override
    public String getPwd() {
        // This step collects no password, so both password getters return null.
        return null;
    }

    @Override
    public String getPwdAgain() {
        return null;
    }

    private void resetPwd() {

    }

    @Override
    public void resetPwdSuccess() {
        // Shows the reset-success string and closes this screen.
        showToast(getString(R.string.reset_success));
        finish();
    }

    @Override
    public void resetPwdFail(String errMsg) {
        showToast(errMsg);
    }

    /**
     * The MOBILE and IDENTIFY extra keys are shared with ResetPwd2Activity, which reads the phone
     * number and code back under these names.
     */
    static final public String MOBILE = "mobile";
    static final public String IDENTIFY = "identify";
    /**
     * Result code the second step returns after a successful reset.
     */
    static final public int FINISH = 10;
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The switch looks only at resultCode, so any child returning FINISH (10) closes this
        // screen, whatever request code started it.
        switch (resultCode){
            case FINISH:
                this.finish();
                break;
        }
    }
}
