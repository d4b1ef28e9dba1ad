/*
 * Carries a parking id, a channel string, an integer amount and an integer coupon amount for a
 * BaseParams request.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class PayChargeParams extends BaseParams {
        private int parkingId;
        private String channel;
        private int amount;
        private int couponAmount;

        /**
         * The amount and couponAmount are stored as two separate fields; the constructor neither
         * sums nor subtracts them.
         */
        public PayChargeParams(int parkingId, String channel, int amount, int couponAmount) {
            this.parkingId = parkingId;
            this.channel = channel;
            this.amount = amount;
            this.couponAmount = couponAmount;
        }

}
