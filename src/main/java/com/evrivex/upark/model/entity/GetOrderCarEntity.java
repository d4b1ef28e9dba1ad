/*
 * Holds an int carId and a licence plate string, with a toString that appends the parent's own
 * toString.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class GetOrderCarEntity extends BaseEntity {
    private int carId;
    private String licence_plate;

    public int getCarId() {
        return carId;
    }

    public void setCarId(int carId) {
        this.carId = carId;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public void setLicence_plate(String licence_plate) {
        this.licence_plate = licence_plate;
    }

    @Override
    public String toString() {
        // With carId 7 and plate AB123 this gives "GetOrderCarEntity{carId=7,
        // licence_plate='AB123'} " followed by super.toString().
        return "GetOrderCarEntity{" +
                "carId=" + carId +
                ", licence_plate='" + licence_plate + '\'' +
                "} " + super.toString();
    }
}
