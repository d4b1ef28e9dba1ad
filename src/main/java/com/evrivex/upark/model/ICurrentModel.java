/*
 * Model contract that fetches current parking, which IPersonalCenterModel extends, so its
 * implementers must supply this too.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnCurrentParkingCallback;

public interface ICurrentModel {
    void getCurrentParking(OnCurrentParkingCallback onCurrentParkingCallback);
}
