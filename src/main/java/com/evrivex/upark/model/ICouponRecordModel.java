/*
 * Model contract that loads coupon park records, handing the list or a message to its callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnGetParkRecordCallback;

public interface ICouponRecordModel {
    void doGetCouponParkRecord(OnGetParkRecordCallback onGetParkRecordCallback);
}
