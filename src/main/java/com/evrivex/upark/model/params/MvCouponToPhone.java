/*
 * Holds an amount and a target user in public fields, which MvCouponParams inherits and fills
 * through its super call.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class MvCouponToPhone extends BaseParams {
    public int amount;
    public String mv_user;

    public MvCouponToPhone(int amount,String mvUser){
        this.amount = amount;
        this.mv_user = mvUser;
    }
}
