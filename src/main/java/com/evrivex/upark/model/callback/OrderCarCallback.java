/*
 * Combines the get and set order-car listeners so that one object can receive both.
 */
package com.evrivex.upark.model.callback;

public interface OrderCarCallback extends OnGetOrderCarCallback, OnSetOrderCarCallback {

}
