/*
 * Model contract for granting and revoking lock access for a phone number and lockSn, and for
 * listing grants, with each method reporting through its own callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnAuthCallback;
import com.evrivex.upark.model.callback.OnImpowerCallback;
import com.evrivex.upark.model.callback.OnUnAuthCallback;

public interface IAuthModel {
    void authLock(String phone, int lockSn, OnAuthCallback onAuthCallback);

    void unAuthLock(String phone, int lockSn, OnUnAuthCallback unAuthCallback);

    void getImpowerList(OnImpowerCallback onImpowerCallback);
}
