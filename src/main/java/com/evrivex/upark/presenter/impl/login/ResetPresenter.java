/*
 * Resets a password: reads the mobile, the verification code and the two password entries, checks
 * that they match and pass StringUtill.checkPwd, then sends them to a ResetModel whose callbacks
 * return here. Code sending and checking come from LoginBasePresenter. On success the MD5 of the
 * new password is stored as the local user key.
 */
package com.evrivex.upark.presenter.impl.login;

import android.content.Context;
import android.text.TextUtils;

import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.IResetModel;
import com.evrivex.upark.model.callback.OnResetPwdCallback;
import com.evrivex.upark.model.impl.login.ResetModel;
import com.evrivex.upark.presenter.IResetPwdPresenter;
import com.evrivex.upark.view.login.IResetPwdView;

public class ResetPresenter extends LoginBasePresenter implements IResetPwdPresenter, OnResetPwdCallback  {
    private IResetModel mIResetModel;
    private IResetPwdView mIResetPwdView;

    public ResetPresenter(Context mContext, IResetPwdView mIResetPwdView) {
        super(mContext, mIResetPwdView);
        this.mIResetPwdView = mIResetPwdView;
        mIResetModel = new ResetModel(this);
    }

    @Override
    public void didResetPwd() {
        String mobile = mIResetPwdView.getMobile();
        // The verification code field is passed as the second argument of resetPwd under the name
        // userPwd.
        String userPwd = mIResetPwdView.getCheck();
        String pwd = mIResetPwdView.getPwd();
        String pwdAgain = mIResetPwdView.getPwdAgain();
        // Equality is tested before format, so a mismatch shows only the mismatch toast;
        // TextUtils.equals counts two nulls as equal.
        if (!TextUtils.equals(pwd, pwdAgain)) {
            showToast("两次密码不一致");
        } else if (StringUtill.checkPwd(pwd,this)&&StringUtill.checkPwd(pwdAgain,this)) {
            mIResetPwdView.showWaitDialog("正在修改密码");
            mIResetModel.resetPwd(mobile,userPwd,pwd,pwdAgain,this);
        }
    }
    
    @Override
    public void resetPwdSuccess() {
       mIResetPwdView.showBigSuccessToast("重置成功");
        mIResetPwdView.dismissWaitDialog();
        // The password is read from the view again when the reply arrives, and only its MD5 digest
        // is kept.
        String pwd = mIResetPwdView.getPwd();
        pwd = StringUtill.getMD5Str(pwd);
        mConfig.getLocalUserInfo().setUserKey(pwd);
        mIResetPwdView.resetPwdSuccess();
    }

    @Override
    public void resetPwdFail(String reason) {
        mIResetPwdView.showBigErrorToast(reason);
        mIResetPwdView.dismissWaitDialog();
        mIResetPwdView.resetPwdFail(reason);
    }
}
