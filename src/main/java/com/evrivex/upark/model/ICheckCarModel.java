/*
 * Model contract that looks up car info, with the callback getting either an entity or a no-car
 * signal.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnCheckCarCallback;

public interface ICheckCarModel {
    void checkCarInfo(OnCheckCarCallback onCarsCallback);
}
