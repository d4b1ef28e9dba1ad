/*
 * Listener for op records that receives an OpRecordEntity on success and otherwise onRecoredFailed
 * with no details.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.OpRecordEntity;

public interface OnRecordCallback {
    void opRecordSuccess(OpRecordEntity carsInfoEntity);

    void onRecoredFailed();
}
