/*
 * Extends PhoneParams, whose constructor stores the mobile number, and adds a check string.
 */
package com.evrivex.upark.model.params;

public class CheckCodeParams extends PhoneParams {
        private String check;

        public CheckCodeParams(String mobile, String check) {
            super(mobile);
            this.check = check;
        }

}
