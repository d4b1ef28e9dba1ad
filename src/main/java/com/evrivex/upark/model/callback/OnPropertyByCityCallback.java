/*
 * Listener that receives a city's properties as an AreaPropertyEntity and has a success method
 * only.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.AreaPropertyEntity;

public interface OnPropertyByCityCallback {
    void getAreaPropertySuccess(AreaPropertyEntity areaPropertyEntity);
}
