/*
 * Listener for pay and service charge requests that receives a BaseEntity plus the charge string
 * and has no failure method.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.common.BaseEntity;

public interface PingXXCallback {
    void onGetChargeSuccess(BaseEntity baseEntity, String charge);
}
