/*
 * Stores a mobile number; CheckCodeParams, ImpowerParams and LoginParams build on it through
 * super.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class PhoneParams extends BaseParams {
    private String mobile;

    public PhoneParams(String mobile){
        this.mobile = mobile;
    }


}
