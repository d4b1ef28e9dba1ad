/*
 * Holds an order id, a channel string and an amount in a BaseParams object.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class OrderpayChargeParams extends BaseParams{
        private int orderId;
        private String channel;
        /**
         * The amount is a String here, while PayChargeParams and PaymentParams keep it as an int.
         */
        private String amount;

        public OrderpayChargeParams(int orderId, String channel, String amount){
        this.orderId = orderId;
        this.channel = channel;
        this.amount = amount;
        }


}
