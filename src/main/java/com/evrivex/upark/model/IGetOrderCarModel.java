/*
 * Model contract that fetches the order car, passing an entity or a failure code string to the
 * callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnGetOrderCarCallback;

public interface IGetOrderCarModel {
    void getOrderCar(OnGetOrderCarCallback onOrderCarCallback);
}
