/*
 * Reply to binding a car: the result envelope plus the bound car's details.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

/**
 * The car just bound.
 */
public class BindCarEntity extends BaseEntity {
    private CarInfo carInfo;

    public CarInfo getCarInfo() {
        return carInfo;
    }
}
