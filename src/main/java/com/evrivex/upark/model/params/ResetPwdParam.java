package com.evrivex.upark.model.params;

/**
 * Inherits mobile and pwd through LoginParams, like RegisterParams, and adds the repeated password
 * and the SMS code.
 */
public class ResetPwdParam extends LoginParams {
    private String repwd;
    private String check;

    public ResetPwdParam(String mobile, String pwd, String repwd, String check) {
        super(mobile, pwd);
        this.repwd = repwd;
        this.check = check;
    }
}
