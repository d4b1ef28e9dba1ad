/*
 * Response holder for an ArrayList of AreaInfo that is null until set and is returned without
 * copying.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.ArrayList;

public class AreaInfoEntity extends BaseEntity {

    private ArrayList<AreaInfo> areaInfo;

    public ArrayList<AreaInfo> getAreaInfo() {
        return areaInfo;
    }

    public void setAreaInfo(ArrayList<AreaInfo> areaInfo) {
        this.areaInfo = areaInfo;
    }
}
