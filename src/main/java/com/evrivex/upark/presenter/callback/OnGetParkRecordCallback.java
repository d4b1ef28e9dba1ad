/*
 * Callback that delivers a list of CouponParkRecordEntity, or a string when there is no result.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.CouponParkRecordEntity;

import java.util.List;

public interface OnGetParkRecordCallback {
    void onGetParkRecordSuccess(List<CouponParkRecordEntity> data);

    void onGetParkRecordNo(String s);
}
