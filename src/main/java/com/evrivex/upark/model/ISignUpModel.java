/*
 * Model contract for sign-up with a phone, password and code, inheriting code sending and checking
 * from ICheckModel.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnSignUpCallback;

public interface ISignUpModel extends ICheckModel {
    void signUp(String phone, String pwd, String code, OnSignUpCallback onSignUpCallback);
}
