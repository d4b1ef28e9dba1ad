/*
 * Response holder for a single ChargeOrderInfo, with a toString that ends with the parent's own
 * toString.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class AppUserChargeEntity extends BaseEntity {
    private ChargeOrderInfo chargeOrderInfo;

    public ChargeOrderInfo getChargeOrderInfo() {
        return chargeOrderInfo;
    }

    public void setChargeOrderInfo(ChargeOrderInfo chargeOrderInfo) {
        this.chargeOrderInfo = chargeOrderInfo;
    }

    @Override
    public String toString() {
        // With no order set this yields "AppUserChargeEntity{chargeOrderInfo=null} " followed by
        // super.toString().
        return "AppUserChargeEntity{" +
                "chargeOrderInfo=" + chargeOrderInfo +
                "} " + super.toString();
    }
}
