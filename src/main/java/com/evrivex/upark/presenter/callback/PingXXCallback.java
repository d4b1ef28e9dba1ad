/*
 * Single-method callback that delivers a BaseEntity together with an order number string.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.common.BaseEntity;

public interface PingXXCallback {
    void onGetChargeSuccess(BaseEntity msg, String orderNo);

}
