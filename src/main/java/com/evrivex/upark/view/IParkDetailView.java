/*
 * Park detail contract that mixes coupon-amount and payment callbacks with a current-parking
 * result, which is either none or a socket ParkByCarEntity.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.socket.ParkByCarEntity;
import com.evrivex.upark.view.common.ICommonView;

public interface IParkDetailView extends ICommonView,ICouponAmountView,IPingXXView {

    void getCurrentParkingNo();

    void getCurrentParkingSuccess(ParkByCarEntity entity);
}
