/*
 * Listener for ordering a lock that receives an OrderApplyInfo on success and a message otherwise.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.OrderApplyInfo;

public interface OnOrderLockCallback {
    void orderLockSuccess(OrderApplyInfo applyInfo);

    void orderLockFailed(String msg);
}
