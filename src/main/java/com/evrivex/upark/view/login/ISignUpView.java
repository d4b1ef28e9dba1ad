/*
 * Builds on the code check by adding the password, the repeated password and a sign-up success
 * callback.
 */
package com.evrivex.upark.view.login;

public interface ISignUpView extends ICheckView {

    String getUserPwd();

    String getRepwd();

    void signUpSuccess();

}
