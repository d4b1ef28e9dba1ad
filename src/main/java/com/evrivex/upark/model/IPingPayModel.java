/*
 * Model contract that requests a pay charge for an order, coupon code, owner and pay type,
 * answered through PingXXCallback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.PingXXCallback;

public interface IPingPayModel {
    void getPayCharge(int orderId, String couponCode, int ownerId, int payType,
                      PingXXCallback pingXXCallback);
}
