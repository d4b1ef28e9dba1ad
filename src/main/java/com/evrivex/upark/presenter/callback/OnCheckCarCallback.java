/*
 * Callback that delivers a CarInfoEntity on success, or a no-result signal carrying no data.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.CarInfoEntity;

public interface OnCheckCarCallback {
    void checkCarInfoSuccess(CarInfoEntity entity);
    void checkCarInfoNo();
}
