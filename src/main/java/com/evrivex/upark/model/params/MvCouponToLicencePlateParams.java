/*
 * Carries an integer amount and a licence plate in a BaseParams object; unlike MvCouponParams, it
 * has no user field and does not extend MvCouponToPhone.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class MvCouponToLicencePlateParams extends BaseParams {
    private int amount;
    private String licence_plate;

    public MvCouponToLicencePlateParams(int amount,String licencePlate){
        this.amount = amount;
        this.licence_plate = licencePlate;
    }
}
