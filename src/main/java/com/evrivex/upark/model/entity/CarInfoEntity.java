package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.ArrayList;

/**
 * The user's cars; carInfo is null when the reply has none.
 */
public class CarInfoEntity extends BaseEntity {
    private ArrayList<CarInfo> carInfo;

    public ArrayList<CarInfo> getCarInfo() {
        return carInfo;
    }
}
