/*
 * Adds a public password field to the mobile number that PhoneParams keeps.
 */
package com.evrivex.upark.model.params;

public class LoginParams extends PhoneParams {
    public String pwd;

    public LoginParams(String mobile, String pwd) {
        super(mobile);
        this.pwd = pwd;

    }
}
