/*
 * Listener for parking lookup by car that receives a ParkByCarEntity when one is found and
 * otherwise CurrentParkingNo.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.socket.ParkByCarEntity;

public interface OnParkByCarCallback {
    void getCurrentParkByCarSuccess(ParkByCarEntity parkByCarEntity);

    void CurrentParkingNo();
}
