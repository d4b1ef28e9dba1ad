/*
 * Two outcomes of a car-info check: an empty result signalled without arguments, or the
 * CarInfoEntity found.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.CarInfoEntity;
import com.evrivex.upark.view.common.ICommonView;

public interface ICheckCarView extends ICommonView{
    void checkCarInfoNo();
    void checkCarInfoSuccess(CarInfoEntity entity);
}
