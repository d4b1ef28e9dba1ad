/*
 * Model contract that swaps an old password for a new one and reports the outcome by callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnChangePwdCallback;

public interface IChangePwdModel {
    void changePwd(String oldPwd, String newPwd, OnChangePwdCallback onChangePwdCallback);
}
