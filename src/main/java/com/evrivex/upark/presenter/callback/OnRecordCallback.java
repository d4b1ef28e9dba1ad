/*
 * Callback that delivers an OpRecordEntity on success, or a failure signal carrying no message.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.OpRecordEntity;

public interface OnRecordCallback {
    void opRecordSuccess(OpRecordEntity entity);

    void onRecoredFailed();
}
