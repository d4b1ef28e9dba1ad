/*
 * Holds an integer amount and a channel string for a BaseParams request, both copied unchanged
 * from the constructor, with no accessors.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class CouponChargeParams extends BaseParams {
        private int amount;
        private String channel;
        public CouponChargeParams(int amount,String channel){
            this.amount = amount;
            this.channel=channel;
        }

}
