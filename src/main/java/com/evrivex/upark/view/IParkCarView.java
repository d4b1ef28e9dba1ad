/*
 * Adds getCurrentParkingSuccess overloads for ParkInfoEntity and OrderApplyInfo beside the
 * inherited CurrentParkingEntity one, so implementers must provide all three.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;

public interface IParkCarView extends ICarView,ICurrentParkingView,IBindCarsView {
    void getCurrentParkingSuccess(ParkInfoEntity data);
    void getCurrentParkingSuccess(OrderApplyInfo data);
}
