/*
 * Callback that delivers an OrderApplyInfo when one exists, or a no-data signal when none does.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.OrderApplyInfo;

public interface OnDestineCheckCallback {

    void checkHasDestine(OrderApplyInfo parkInfoEntity);

    void checkNoDestine();

}
