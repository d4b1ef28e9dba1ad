/*
 * Listener for sign-in that receives a LoginEntity on success and a failure message otherwise.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.LoginEntity;

public interface OnSignInCallback {
    void loginSuccess(LoginEntity loginEntity);

    void loginFailed(String msg);
}
