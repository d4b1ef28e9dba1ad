/*
 * Model contract that binds a plate number and type, reporting the result to OnBindCarCallback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnBindCarCallback;

public interface IBindCarModel {
    void bindCar(String plateNum, String type,
                 OnBindCarCallback onCarsCallback);
}
