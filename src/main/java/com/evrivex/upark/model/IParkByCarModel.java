/*
 * Model contract that finds current parking for a car number, or signals that there is none,
 * through its callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnParkByCarCallback;

public interface IParkByCarModel {
    void getParkByCar(String carNo, OnParkByCarCallback onParkByCarCallback);
}
