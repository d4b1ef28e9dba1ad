/*
 * Listener for fetching the order car, where failure passes a code string, and OrderCarCallback
 * extends it.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.GetOrderCarEntity;

public interface OnGetOrderCarCallback {
    void getOrderCarSuccess(GetOrderCarEntity getOrderCarEntity);

    void getOrderCarFail(String code);
}
