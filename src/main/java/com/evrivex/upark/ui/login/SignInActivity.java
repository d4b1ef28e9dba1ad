/*
 * Login screen. SignInPresenter reads the mobile number and password through the ISigInView
 * getters, and didSignIn is triggered either by the commit button or by the keyboard's done action
 * in the password field. On loginSuccess, the user is registered with MobclickAgent, push is
 * turned on and initialized, and the activity finishes with RESULT_OK. Links open sign-up, for a
 * result, and password reset. A sign-up result of RESULT_SIGN_UP is passed straight back to this
 * activity's caller.
 */
package com.evrivex.upark.ui.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.common.Constant;
import com.igexin.sdk.PushManager;
import com.evrivex.upark.R;
import com.evrivex.upark.presenter.impl.login.SignInPresenter;
import com.evrivex.upark.ui.ResetPwdActivity;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.login.ISigInView;
import com.umeng.analytics.MobclickAgent;

public class SignInActivity extends ToolBarActivity implements  ISigInView, TextView.OnEditorActionListener {


    @Bind(R.id.ed_login_userName)
    EditText edLoginUserName;
    @Bind(R.id.ed_login_userPwd)
    EditText edLoginUserPwd;

    private SignInPresenter mLoginPresenter;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mLoginPresenter = new SignInPresenter(getApplicationContext(), this);
		// The presenter must exist before setContentView, which receives it.
		setContentView(R.layout.activity_sign_in, mLoginPresenter);
		setTitleImg(R.mipmap.ic_logo_titile);
	}

	@Override
	public void init() {
		super.init();
		// Only the password field gets the editor listener, so the done action there is what
		// triggers sign-in.
		edLoginUserPwd.setOnEditorActionListener(this);
	}

	@Override
	public void loginSuccess() {
        // The mobile number as currently typed becomes the analytics profile id, and push is
        // turned on before it is initialized.
        MobclickAgent.onProfileSignIn(getMobile());
        PushManager pushManager = PushManager.getInstance();
        pushManager.turnOnPush(getApplicationContext());
        pushManager.initialize(getApplicationContext());
        workDone();
	}

	@Override
	public void loginFailed() {

	}

	public void workDone(){
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public String getMobile(){
        return edLoginUserName.getText().toString();
    }

    @Override
    public String getUserPwd(){
        return edLoginUserPwd.getText().toString();
    }

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.tv_login_signUp:
            // Started for a result so that onActivityResult can learn that sign-up finished.
            startActivityForResult(SignUpActivity.class,null,Constant.REQUSER.REQUSET_SIGN_UP);
			break;
		case R.id.tv_login_foreget:
			startActivity(ResetPwdActivity.class,null);
			break;
		case R.id.btn_login_commit:
			mLoginPresenter.didSignIn();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.REQUSER.REQUSET_SIGN_UP:
                // Only RESULT_SIGN_UP closes this screen; any other result, such as a cancel,
                // leaves it open. The code is forwarded so that the caller sees a sign-up rather
                // than RESULT_OK.
                if(resultCode==Constant.RESULT.RESULT_SIGN_UP){
                    setResult(Constant.RESULT.RESULT_SIGN_UP);
                    finish();
                }
                break;
            default:
                break;
        }
	}

	/**
	 * 软键盘完成键触发登录
	 */
	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		boolean handled = false;
		// Any action other than DONE returns false, so the system applies its default handling.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			InputMethodManager imm = (InputMethodManager) v.getContext()
					.getSystemService(Context.INPUT_METHOD_SERVICE);
			// The keyboard is hidden before sign-in starts, so it does not cover whatever the
			// presenter shows next.
			if (imm.isActive()) {
				imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
			}
			mLoginPresenter.didSignIn();
			handled = true;
		}
		return handled;
	}

}
