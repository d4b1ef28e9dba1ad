/*
 * Registration screen that also signs the new user in. SignUpPresenter reads the phone, passwords
 * and check code through ISignUpView getters. The send-code button asks it for an SMS code and,
 * once the code is sent, starts an SMSCountDown on that button. The register button, enabled or
 * disabled as the agreement check box changes, asks it to check the code. After signUpSuccess, a
 * SignInPresenter is handed to setPresenter to log in with the same fields. On loginSuccess, the
 * activity opens AddCarActivity, returns RESULT_SIGN_UP and finishes; loginFailed puts the sign-up
 * presenter back.
 */
package com.evrivex.upark.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.SMSCountDown;
import com.evrivex.upark.presenter.impl.login.SignInPresenter;
import com.evrivex.upark.presenter.impl.login.SignUpPresenter;
import com.evrivex.upark.ui.car.AddCarActivity;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.news.NewsDetailActivity;
import com.evrivex.upark.view.login.ISigInView;
import com.evrivex.upark.view.login.ISignUpView;

public class SignUpActivity extends ToolBarActivity implements ISignUpView,ISigInView,CompoundButton.OnCheckedChangeListener {

    @Bind(R.id.et_phone)
    EditText etPhone;

    @Bind(R.id.et_pwd)
    EditText etPwd;

    @Bind(R.id.et_pwd_check)
    EditText etPwdCheck;

    @Bind(R.id.bt_send_code)
    Button btSendCode;

    @Bind(R.id.et_check_code)
    EditText etCheckCode;

    @Bind(R.id.register_check)
    CheckBox registerCheck;
	
    @Bind(R.id.bt_register)
    Button btRegister;

    private SignUpPresenter presenter;

    /**
     * Built in init from btSendCode, started in getCheckSuccess and destroyed in onDestroy.
     */
    private SMSCountDown mSmsCountDown;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new SignUpPresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_sign_up, presenter);
    }
    

    @Override
    public void init() {
        super.init();
        mSmsCountDown= SMSCountDown.getInstance(btSendCode);
        registerCheck.setOnCheckedChangeListener(this);
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView,boolean isChecked) {
    		// Ticking the box enables register and unticking disables it; the state before the
    		// first change comes from the layout.
    		btRegister.setEnabled(isChecked);
    }
    
    @Override
    protected void onDestroy() {
	    	super.onDestroy();
	    	// Ends the countdown tied to btSendCode when the screen is destroyed.
	    	mSmsCountDown.destory();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bt_send_code:
                presenter.didSendCode();
                break;
            case R.id.bt_register:
                presenter.didCheckCode();
                break;
            case R.id.register_tip:
            	 Intent intent=new Intent(this,NewsDetailActivity.class);
                 // Opens NewsDetailActivity with a page URL under the "URLStr" extra; the URL is
                 // built from Constant.URL.WEB plus a fixed port and path.
                 intent.putExtra("URLStr",Constant.URL.WEB + ":40003/events/1" );
                 startActivity(intent);
            	break;
            default:
                break;
        }
    }

    @Override
    public void signUpSuccess() {
    		// This activity also implements ISigInView, so the sign-in presenter reads the same
    		// phone and password the user has just registered with.
    		SignInPresenter signInPresenter= new SignInPresenter(getApplicationContext(), this);
    		setPresenter(signInPresenter);
    	 	signInPresenter.didSignIn();
    }

    @Override
    public void checkCodeSuccess() {

    }

    @Override
    public void getCheckSuccess() {
        // The countdown only starts after the presenter reports that the code was sent, not when
        // the button is clicked.
        mSmsCountDown.initialization();
    }

    @Override
    public String getCheck() {
        return etCheckCode.getText().toString();
    }

    @Override
    public String getMobile() {
        return etPhone.getText().toString();
    }

    @Override
    public String getUserPwd() {
        return etPwd.getText().toString();
    }

    @Override
    public String getRepwd() {
        return etPwdCheck.getText().toString();
    }

	@Override
	public void loginSuccess() {
		Intent intent = new Intent(this, AddCarActivity.class);
        // AddCarActivity receives EXTRA_SHOW_PASS set to true.
        intent.putExtra(Constant.KEY.EXTRA_SHOW_PASS,true);
        startActivity(intent);
        // SignInActivity's onActivityResult finishes as well on this code, so both screens close
        // and AddCarActivity stays on top.
        setResult(Constant.RESULT.RESULT_SIGN_UP);
        finish();
	}

	@Override
	public void loginFailed() {
		// Putting the sign-up presenter back means later clicks go to SignUpPresenter again rather
		// than to the sign-in presenter.
		setPresenter(presenter);
	}
}
