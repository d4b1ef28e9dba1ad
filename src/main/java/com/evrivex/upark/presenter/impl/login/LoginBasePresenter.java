/*
 * Validates a phone number and a verification code taken from a check view, asks a model to send
 * or verify the code, and passes the model's results back to the view. The constructor builds a
 * CheckModel with this presenter, and each request also passes this presenter, so replies arrive
 * at the callbacks here. didSendCode and didCheckCode open a wait dialog only after validation
 * passes. checkCodeSuccess and checkCodeFailed close it; the validator callbacks do not.
 */
package com.evrivex.upark.presenter.impl.login;

import android.content.Context;
import android.text.TextUtils;

import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.ICheckModel;
import com.evrivex.upark.model.callback.OnCodeCallback;
import com.evrivex.upark.model.impl.login.CheckModel;
import com.evrivex.upark.presenter.ICodePresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.login.ICheckView;

public class LoginBasePresenter extends HttpPresenter implements ICodePresenter,
        OnCodeCallback {
    private ICheckModel mICheckModel;
    private ICheckView mICheckView;

    public <T extends ICheckView> LoginBasePresenter(Context mContext, T mICheckView) {
        super(mContext, mICheckView);
        this.mICheckView = mICheckView;
        mICheckModel = new CheckModel(this);
    }

    /**
     * Returns false and shows a toast for a null or empty code, or for one that does not match
     * StringUtill.CODE; that toast describes the expected form as six digits.
     */
    public boolean checkCode(String code) {
        boolean result = true;
        if (TextUtils.isEmpty(code) || (code.equals(""))) {
            result = false;
            this.showToast("验证码不能为空");
        } else if (!code.matches(StringUtill.CODE)) {
            result = false;
            this.showToast("验证码为6位数字");
        }
        return result;
    }

    @Override
    public void didSendCode() {
        String phone = mICheckView.getMobile();
        // checkPhone is given this presenter along with the number, and the code is requested only
        // when it returns true.
        if (StringUtill.checkPhone(phone,this)) {
            showWaitDialog("发送中...");
            mICheckModel.sendCode(phone,this);
        }
    }

    @Override
    public void getValidatorSuccess(String msg) {
        mICheckView.showBigSuccessToast(msg);
        // Shows the message first and then tells the view the send succeeded.
        mICheckView.getCheckSuccess();
    }

    @Override
    public void getValidatorFailed(String msg) {
        mICheckView.showBigErrorToast(msg);
    }
    @Override
    public void didCheckCode() {
        String phone = mICheckView.getMobile();
        String check=mICheckView.getCheck();
        // The && short-circuits, so checkCode and its toast run only when the phone passes.
        if(StringUtill.checkPhone(phone,this)&&checkCode(check)){
            mICheckView.showWaitDialog("检查验证码");
            mICheckModel.checkCode(phone,check,this);
        }
    }
    @Override
    public void checkCodeSuccess() {
        // Closes the dialog opened in didCheckCode before telling the view, on both success and
        // failure.
        mICheckView.dismissWaitDialog();
        mICheckView.checkCodeSuccess();
    }

    @Override
    public void checkCodeFailed(String msg) {
        mICheckView.dismissWaitDialog();
        showToast(msg);
    }

}
