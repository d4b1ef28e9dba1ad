/*
 * Response holder for a list of CouponParkRecordEntity under the name parkRecord, null until set.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.List;

public class CouponParkRecordInfo extends BaseEntity{
    private List<CouponParkRecordEntity> parkRecord;

    public List<CouponParkRecordEntity> getParkRecord() {
        return parkRecord;
    }

    public void setParkRecord(List<CouponParkRecordEntity> parkRecord) {
        this.parkRecord = parkRecord;
    }
}
