/*
 * Listener for current parking that receives a CurrentParkingEntity when there is one and
 * otherwise CurrentParkingNo with no data.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.CurrentParkingEntity;

public interface OnCurrentParkingCallback {
    void getCurrentParkingSuccess(CurrentParkingEntity currenParkEntity);

    void CurrentParkingNo();
}
