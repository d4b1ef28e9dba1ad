/*
 * Response holder for a list of ParkingRecordsEntity, null until setParkingRecords is called.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.List;

public class OpRecordEntity extends BaseEntity {
    private List<ParkingRecordsEntity> parkingRecords;

    public void setParkingRecords(List<ParkingRecordsEntity> parkingRecords) {
        this.parkingRecords = parkingRecords;
    }

    public List<ParkingRecordsEntity> getParkingRecords() {
        return parkingRecords;
    }
}
