/*
 * Extends LoginParams, so the mobile number and password pass up the chain, and adds a check
 * string.
 */
package com.evrivex.upark.model.params;

public class RegisterParams extends LoginParams {
    private String check;

    public RegisterParams(String mobile, String pwd, String check) {
        super(mobile, pwd);
        this.check = check;
    }
}
