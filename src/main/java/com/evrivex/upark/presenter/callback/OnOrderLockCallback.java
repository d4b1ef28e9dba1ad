/*
 * Callback that delivers an OrderApplyInfo on success, or an error message on failure.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.OrderApplyInfo;

public interface OnOrderLockCallback {
    void orderLockSuccess(OrderApplyInfo entity);

    void orderLockFailed(String errMsg);
}
