/*
 * Model contract for sending a verification code to a phone and checking one, which both
 * IResetModel and ISignUpModel extend.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnCodeCallback;
import com.evrivex.upark.model.callback.OnSendCodeCallback;

public interface ICheckModel {
    void checkCode(String phone, String validator, OnCodeCallback onCodeCallback);

    void sendCode(String phone, OnSendCodeCallback onSendCodeCallback);
}
