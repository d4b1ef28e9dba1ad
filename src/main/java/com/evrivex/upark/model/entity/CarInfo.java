/*
 * A bound car's id and licence plate, readable only through its getters.
 */
package com.evrivex.upark.model.entity;

/**
 * 用户绑定的车辆
 */
public class CarInfo {
    private int id;
    private String licence_plate;

    public int getId() {
        return id;
    }

    public String getLicence_plate() {
        return licence_plate;
    }
}
