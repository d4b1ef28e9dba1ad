/*
 * Pairs the old and new password strings in a BaseParams object; the constructor copies oldPwd
 * into the old_pwd field.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class ChangePwdParams extends BaseParams {
        private String old_pwd;
        private String pwd;
        public ChangePwdParams(String oldPwd,String pwd){
            this.old_pwd = oldPwd;
            this.pwd = pwd;
        }
}
