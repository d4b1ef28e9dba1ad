/*
 * Model contract for the map that looks up properties by city code and also inherits the destine
 * check.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnPropertyByCityCallback;

public interface IMapModel extends IDestineCheckModel {
    void getPropertyByCity(String cityCode, OnPropertyByCityCallback callback);

}
