/*
 * Result listener for binding a car, which receives a BindCarEntity on success and a message
 * otherwise.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.BindCarEntity;

public interface OnBindCarCallback {
    void bindCarsSuccess(BindCarEntity carsInfoEntity);

    void bindCarsFailed(String msg);
}
