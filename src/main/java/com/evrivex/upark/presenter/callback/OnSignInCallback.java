/*
 * Callback that delivers a LoginEntity on success, or an error message on failure.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.LoginEntity;

public interface OnSignInCallback {

    void loginSuccess(LoginEntity entity);

    void loginFailed(String errMsg);
}
