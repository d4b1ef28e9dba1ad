/*
 * Registers an account in two requests. didCheckCode validates every field and asks SignUpModel to
 * verify the code. When the model calls checkCodeSuccess, doSignUp submits the phone, password and
 * code. On signUpSuccess the user is marked logged in and the MD5 of the repeated password becomes
 * the stored user key. didCheckCode and checkCodeSuccess replace the LoginBasePresenter versions,
 * so the base phone-and-code path is not used for these calls.
 */
package com.evrivex.upark.presenter.impl.login;

import android.content.Context;
import android.text.TextUtils;

import com.evrivex.upark.common.data.LocalUserInfo;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.ISignUpModel;
import com.evrivex.upark.model.callback.OnSignUpCallback;
import com.evrivex.upark.model.impl.login.SignUpModel;
import com.evrivex.upark.presenter.ICheckCodePresenter;
import com.evrivex.upark.presenter.ISignUpPresenter;
import com.evrivex.upark.view.login.ISignUpView;

public class SignUpPresenter extends LoginBasePresenter implements ISignUpPresenter, ICheckCodePresenter, OnSignUpCallback {
    private ISignUpModel mISignUpModel;
    private ISignUpView mISignUpView;

    public SignUpPresenter(Context mContext, ISignUpView mICheckView) {
        super(mContext, mICheckView);
        mISignUpModel = new SignUpModel(this);
        this.mISignUpView = mICheckView;
    }
    @Override
    public void signUpSuccess() {
        mISignUpView.showBigSuccessToast("注册成功");
        mConfig.getLocalUserInfo().setLogin(true);
        LocalUserInfo userInfo = mConfig.getLocalUserInfo();
        userInfo.setPhone(mISignUpView.getMobile());
        // The repeated entry is hashed; checkSignUpInput required it to equal the first entry.
        String pwd = StringUtill.getMD5Str(mISignUpView.getRepwd());
        userInfo.setUserKey(pwd);
        mISignUpView.dismissWaitDialog();
        mISignUpView.signUpSuccess();
    }

    @Override
    public void signUpFailed(String reason) {
        mISignUpView.showBigErrorToast(reason);
        mISignUpView.dismissWaitDialog();
    }


    @Override
    public void didCheckCode() {
        String phone = mISignUpView.getMobile();
        String passWord = mISignUpView.getUserPwd();
        String passWordAgain = mISignUpView.getRepwd();
        String check = mISignUpView.getCheck();
        if(checkSignUpInput(phone,passWord,passWordAgain,check)){
            mISignUpView.showWaitDialog("注册中!");
            mISignUpModel.checkCode(phone,check,this);
        }
    }

    @Override
    public void doSignUp() {
        String phone = mISignUpView.getMobile();
        String passWord = mISignUpView.getUserPwd();
        String check = mISignUpView.getCheck();
        // Reads the fields again without validating them; it depends on the checks done in
        // didCheckCode before the code was verified.
        mISignUpModel.signUp(phone,passWord,check,this);
    }
    @Override
    public void checkCodeSuccess() {
        // Shows the wait dialog again for the second request before sending it.
        mISignUpView.showWaitDialog("注册中!");
        doSignUp();
    }
    /**
     * Checks run in order and only the first failure shows its toast: phone, both passwords empty,
     * password format, empty repeat, mismatch, empty code, code length. Example: a valid phone,
     * both passwords "abc123" if they match StringUtill.PWD, and code "12345" pass every check up
     * to the last and show the wrong-code toast.
     */
    public boolean checkSignUpInput(String phone, String passWord, String passWordAgain, String check) {
       boolean result=false;
        if(StringUtill.checkPhone(phone,this)) {
            // The empty-password toast needs both fields empty. An empty first entry with a filled
            // repeat goes on to the format check.
            if (TextUtils.isEmpty(passWord) && TextUtils.isEmpty(passWordAgain)) {
                this.showToast("密码不能为空");
            } else if (!passWord.matches(StringUtill.PWD)) {
                this.showToast("密码格式不正确");
            } else if (TextUtils.isEmpty(passWordAgain)) {
                this.showToast("请再次输入新密码");
            } else if (!TextUtils.equals(passWord, passWordAgain)) {
                this.showToast("两次密码不相同");
            } else if (TextUtils.isEmpty(check)) {
                this.showToast("验证码不能为空");
            } else if (check.length() != 6) {
                this.showToast("验证码错误");
            } else
               result = true;
        }
        return result;
    }
}
