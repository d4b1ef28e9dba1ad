/*
 * Model contract that sets the order car for a user id through a callback that only reports
 * success.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnSetOrderCarCallback;

public interface ISetOrderCarModel {
    void setOrderCar(int userId, OnSetOrderCarCallback onSetOrderCarCallback);
}
