/*
 * The view supplies the old, new and repeated new passwords, then receives a success or failure,
 * neither carrying data.
 */
package com.evrivex.upark.view.login;

import com.evrivex.upark.view.common.ICommonView;

public interface IChangePwdView extends ICommonView {
    String getOldPwd();

    String getNewPwd();

    String getNewPwdAgain();

    void changePwdSuccess();

    void changePwdFailed();
}
