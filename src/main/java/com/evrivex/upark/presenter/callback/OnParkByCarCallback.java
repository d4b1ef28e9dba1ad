/*
 * Callback that delivers a ParkByCarEntity on success, or a separate no-result signal carrying no
 * data.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.socket.ParkByCarEntity;

public interface OnParkByCarCallback {
    void getCurrentParkByCarSuccess( ParkByCarEntity entity);
    void CurrentParkingNo();
}
