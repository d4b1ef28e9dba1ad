/*
 * Callback that delivers a list of CouponsEntity on success, or a no-result signal carrying no
 * data.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.CouponsEntity;

import java.util.List;

public interface OnGetAllCouponCallback {
    void onGetAllCouponSuccess(List<CouponsEntity> data);

    void OnGetCouponNo();
}
