/*
 * Extends the code check with the new password entered twice, plus reset success or a failure
 * message.
 */
package com.evrivex.upark.view.login;

public interface IResetPwdView extends ICheckView {

    String getPwd();

    String getPwdAgain();

    void resetPwdSuccess();

    void resetPwdFail(String msg);

}
