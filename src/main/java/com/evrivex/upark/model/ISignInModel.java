/*
 * Model contract that signs in with a phone and password, yielding a LoginEntity or a failure
 * message.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnSignInCallback;

public interface ISignInModel {
    void signIn(String phone, String pwd, OnSignInCallback onSignInCallback);
}
