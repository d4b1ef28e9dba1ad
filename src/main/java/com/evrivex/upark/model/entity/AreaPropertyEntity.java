/*
 * Response holder whose propertys field is an ArrayList of ParkInfo, null until set and returned
 * without copying.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.ArrayList;

public class AreaPropertyEntity extends BaseEntity{
    private ArrayList<ParkInfo> propertys;

    public ArrayList<ParkInfo> getPropertys() {
        return propertys;
    }

    public void setPropertys(ArrayList<ParkInfo> propertys) {
        this.propertys = propertys;
    }
}
