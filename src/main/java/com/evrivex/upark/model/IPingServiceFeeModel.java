/*
 * Model contract that requests a service fee charge for an order, coupon code and openId, answered
 * through PingXXCallback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.PingXXCallback;

public interface IPingServiceFeeModel {
    void getServiceCharge(int orderId, String couponCode, String openId,
                          PingXXCallback pingXXCallback);
}
