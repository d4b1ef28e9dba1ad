/*
 * Callback that delivers a GetOrderCarEntity on success, or a result string on failure.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.GetOrderCarEntity;

public interface OnGetOrderCarCallback {
    void getOrderCarSuccess(GetOrderCarEntity entity);
    void getOrderCarFail(String result);
}
