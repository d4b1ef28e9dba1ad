/*
 * Listener for the destine check that receives the OrderApplyInfo if one exists and otherwise a
 * bare signal.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.OrderApplyInfo;

public interface OnDestineCheckCallback {
    void checkHasDestine(OrderApplyInfo applyInfo);

    void checkNoDestine();
}
