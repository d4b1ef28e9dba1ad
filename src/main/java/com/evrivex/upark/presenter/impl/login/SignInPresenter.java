/*
 * Signs in with a mobile number and password, and on success caches the server's reply locally.
 * didSignIn validates the input, then calls SignInModel, which reports back through loginSuccess
 * or loginFailed. On success the user-lock and impowered-lock tables are cleared and refilled in
 * two separate LiteOrm databases. Then the login flag, token, websocket value, phone and password
 * MD5 are written into the shared LocalUserInfo.
 */
package com.evrivex.upark.presenter.impl.login;

import android.content.Context;

import com.evrivex.upark.common.Constant;
import com.litesuits.http.response.Response;
import com.litesuits.orm.LiteOrm;
import com.evrivex.upark.common.data.LocalUserInfo;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.ISignInModel;
import com.evrivex.upark.model.callback.OnSignInCallback;
import com.evrivex.upark.model.entity.LockImpoweredEntity;
import com.evrivex.upark.model.entity.LoginEntity;
import com.evrivex.upark.model.entity.UserLockEntity;
import com.evrivex.upark.model.impl.login.SignInModel;
import com.evrivex.upark.presenter.ISigninPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.login.ISigInView;

import java.util.ArrayList;
import java.util.List;

public class SignInPresenter extends HttpPresenter implements ISigninPresenter,
        OnSignInCallback {
    private ISigInView mISignInView;
    private ISignInModel mISignInModel;

    public SignInPresenter(Context mContext, ISigInView mICommonView) {
        super(mContext, mICommonView);
        this.mISignInView = mICommonView;
        mISignInModel = new SignInModel(this);
    }

    @Override
    public void didSignIn() {
        String userName = mISignInView.getMobile();
        String passWord = mISignInView.getUserPwd();
        //校验用户名和密码
        if (StringUtill.checkPhone(userName,this)&&StringUtill.checkPwd(passWord,this)) {
        showWaitDialog("正在登陆...");
        mISignInModel.signIn(userName,passWord,this);
        }
    }

    @Override
    public void loginSuccess(LoginEntity loginEntity) {
        mISignInView.showBigSuccessToast("登录成功");
            // Runs before the login flag and user fields are set, so if the database step throws,
            // none of them is written.
            saveUserLocks(loginEntity);
        mConfig.getLocalUserInfo().setLogin(true);
            // 设置userInfo
        LocalUserInfo userInfo = mConfig.getLocalUserInfo();
        userInfo.setWebsocket(loginEntity.getWebsocket());
        userInfo.setUserToken(loginEntity.getUserToken());
        userInfo.setPhone(mISignInView.getMobile());
        // Only the MD5 digest of the password is kept as the user key.
        String pwd = StringUtill.getMD5Str(mISignInView.getUserPwd());
        userInfo.setUserKey(pwd);
        mISignInView.loginSuccess();
        }


    private void saveUserLocks(LoginEntity loginEntity) {
        ArrayList<UserLockEntity> lockInfoEntities = loginEntity.getUserLocks();
        LiteOrm orm = LiteOrm.newCascadeInstance(getContext(), Constant.DB.DB_NAME);
        // Clearing before saving makes the stored table hold exactly the locks from this login
        // reply.
        orm.deleteAll(UserLockEntity.class);
        for (UserLockEntity userLockEntity : lockInfoEntities) {
            // The row id is copied from the nested lock info, so rows are keyed by lock.
            userLockEntity.setId(userLockEntity.getLockInfo().getId());
            orm.save(userLockEntity);
        }
        saveImpoweredLocks(loginEntity.getLockImpowered());
    }

    private void saveImpoweredLocks(List<LockImpoweredEntity> lockImpoweredEntities) {
        // Impowered locks go to a separate database named by Constant.DB.IMPOWERED and are
        // replaced the same way.
        LiteOrm orm = LiteOrm.newCascadeInstance(getContext(), Constant.DB.IMPOWERED);
        orm.deleteAll(LockImpoweredEntity.class);
        for (LockImpoweredEntity impoweredEntity : lockImpoweredEntities) {
            orm.save(impoweredEntity);
        }
    }

    @Override
    public void loginFailed(String reason) {
        // Shows only the reason; no wait dialog is closed here.
        showBigErrorToast(reason);
    }

    @Override
    public void onSuccess(Object o, Response response) {
    }

    @Override
    public void onSuccessOK(Object o, Response response) {
    }
}
