/*
 * Response holder for a list of CouponsEntity items. The list is null until setCoupons is called.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.List;

public class CouponInfo extends BaseEntity  {
    private List<CouponsEntity> coupons;

    public void setCoupons(List<CouponsEntity> coupons) {
        this.coupons = coupons;
    }

    public List<CouponsEntity> getCoupons() {
        return coupons;
    }
}
