/*
 * Model contract that resets a password using the phone, validator, new password and confirmation,
 * inheriting code sending and checking from ICheckModel.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnResetPwdCallback;

public interface IResetModel extends ICheckModel {
    void resetPwd(String phone, String validator, String pwd, String confirmPwd, OnResetPwdCallback onResetPwdCallback);
}
