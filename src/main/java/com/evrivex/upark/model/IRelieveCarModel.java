/*
 * Model contract that relieves a plate number through a callback that has only a success method.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnRelieveCarCallback;

public interface IRelieveCarModel {
    void relieveCar(String plateNum, OnRelieveCarCallback onCarsCallback);
}
