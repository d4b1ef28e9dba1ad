/*
 * Listener for coupon park records that receives the record list on success and otherwise
 * onGetParkRecordNo with a message.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.CouponParkRecordEntity;

import java.util.List;

public interface OnGetParkRecordCallback {
    void onGetParkRecordSuccess(List<CouponParkRecordEntity> parkRecordList);

    void onGetParkRecordNo(String msg);
}
