/*
 * Listener for car lookup that receives a CarInfoEntity when one is found and otherwise
 * checkCarInfoNo with no details.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.CarInfoEntity;

public interface OnCheckCarCallback {
    void checkCarInfoSuccess(CarInfoEntity carInfoEntity);

    void checkCarInfoNo();
}
