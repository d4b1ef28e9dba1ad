/*
 * Holds a channel string and an integer amount; the argument order puts channel before amount.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class PaymentParams extends BaseParams {
    private String channel;
    private int amount;

    public PaymentParams(String channel,int amount){
        this.channel = channel;
        this.amount =  amount;
    }



}
