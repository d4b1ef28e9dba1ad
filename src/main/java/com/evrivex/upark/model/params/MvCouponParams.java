/*
 * Extends MvCouponToPhone, whose constructor sets the amount and the target user, and adds a
 * licence plate.
 */
package com.evrivex.upark.model.params;

public class MvCouponParams extends MvCouponToPhone {
    private String licence_plate;

    public MvCouponParams(int amount,String mvUser,String licencePlate){
        super(amount,mvUser);
        this.licence_plate = licencePlate;
    }
}
