/*
 * Sign-in contract: the view supplies the mobile number and password, then gets a bare success or
 * failure.
 */
package com.evrivex.upark.view.login;

import com.evrivex.upark.view.common.ICommonView;

public interface ISigInView extends ICommonView {

    String getMobile();

    String getUserPwd();

    void loginSuccess();

    void loginFailed();

}
