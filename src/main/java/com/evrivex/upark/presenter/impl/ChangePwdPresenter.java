/*
 * Drives the change-password form. It reads the old password and the new one typed twice from the
 * view, validates them locally, and only then asks the model to change the password under a wait
 * dialog. On success it records an MD5 of the new password as the stored user key and tells the
 * view. On failure it shows a fixed error message.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;
import android.text.TextUtils;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.IChangePwdModel;
import com.evrivex.upark.model.callback.OnChangePwdCallback;
import com.evrivex.upark.model.impl.ChangePwdModel;
import com.evrivex.upark.presenter.IChangePwdPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.login.IChangePwdView;

public class ChangePwdPresenter extends HttpPresenter implements IChangePwdPresenter, OnChangePwdCallback {
    private IChangePwdView mIChangePwdView;
    private IChangePwdModel mIChangePwdModel;

    public ChangePwdPresenter(Context context, IChangePwdView ICommonView) {
        super(context, ICommonView);
        mIChangePwdView = ICommonView;
        mIChangePwdModel = new ChangePwdModel(this);
    }

    @Override
    public void changePwd() {
        String oldPwd = mIChangePwdView.getOldPwd();
        String newPwd = mIChangePwdView.getNewPwd();
        String newPwdAgain = mIChangePwdView.getNewPwdAgain();
        if (checkPwdInput(oldPwd, newPwd, newPwdAgain)) {
            mIChangePwdView.showWaitDialog("正在修改密码");
            mIChangePwdModel.changePwd(oldPwd, newPwd, this);
        }
    }

    /**
     * Checks run in order and stop at the first failure, which shows its own toast and returns
     * false. For example, a valid new password with an empty second entry fails at the
     * empty-repeat check, and two differing valid entries fail at the equality check.
     */
    private boolean checkPwdInput(String oldPwd, String newPwd, String newPwdAgain) {
        if (TextUtils.isEmpty(oldPwd)) {
            showToast("原密码不能为空");
        } else if (!oldPwd.matches(StringUtill.PWD)) {
            showToast("原密码格式不正确");
        } else if (TextUtils.isEmpty(newPwd) && TextUtils.isEmpty(newPwdAgain)) {
            showToast("新密码不能为空");
        } else if (!newPwd.matches(StringUtill.PWD)) {
            showToast("新密码格式不正确");
        } else if (TextUtils.isEmpty(newPwdAgain)) {
            showToast("请再次输入新密码");
        } else if (!TextUtils.equals(newPwd, newPwdAgain)) {
            showToast("两次密码不相同");
        } else {
            return true;
        }
        return false;
    }

    @Override
    public void changePwdSuccess() {
        mIChangePwdView.showBigSuccessToast(getContext().getString(R.string.change_pwd_success));
        // The new password is read from the view again here, so the stored key matches only while
        // the field still holds what was sent.
        mConfig.getLocalUserInfo().setUserKey(StringUtill.getMD5Str(mIChangePwdView.getNewPwd()));
        mIChangePwdView.dismissWaitDialog();
        mIChangePwdView.changePwdSuccess();
    }

    @Override
    public void changePwdFailed(String message) {
        // The message argument is not shown; the fixed string resource is shown instead.
        mIChangePwdView.showBigErrorToast(getContext().getString(R.string.change_pwd_failed));
        mIChangePwdView.dismissWaitDialog();
        mIChangePwdView.changePwdFailed();
    }


}
