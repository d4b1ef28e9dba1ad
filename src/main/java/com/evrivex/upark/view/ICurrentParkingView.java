/*
 * Current-parking result, either none or a CurrentParkingEntity; this interface does not extend
 * ICommonView.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.CurrentParkingEntity;

public interface ICurrentParkingView {

    void getCurrentParkingNo();

    void getCurrentParkingSuccess(CurrentParkingEntity data);
}
