/*
 * Callback that delivers a CurrentParkingEntity on success, or a separate no-result signal
 * carrying no data.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.CurrentParkingEntity;

public interface OnCurrentParkingCallback {
    void getCurrentParkingSuccess( CurrentParkingEntity entity);
    void CurrentParkingNo();
}
