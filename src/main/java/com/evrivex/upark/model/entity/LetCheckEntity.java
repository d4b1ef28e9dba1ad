/*
 * Response holder for one RentInfoEntity, null until setRentInfo is called.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class LetCheckEntity  extends BaseEntity {
    private RentInfoEntity rentInfo;

    public void setRentInfo(RentInfoEntity rentInfo) {
        this.rentInfo = rentInfo;
    }

    public RentInfoEntity getRentInfo() {
        return rentInfo;
    }
}
