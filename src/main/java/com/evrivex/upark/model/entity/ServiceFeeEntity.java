/*
 * Wraps a single int service fee in a BaseEntity, the same kind of value as OrderApplyInfo's
 * serviceFee.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class ServiceFeeEntity extends BaseEntity {
    /**
     * 服务费
     */
    private int serviceFee;

    public void setServiceFee(int serviceFee) {
        this.serviceFee = serviceFee;
    }

    public int getServiceFee() {
        return serviceFee;
    }
}
