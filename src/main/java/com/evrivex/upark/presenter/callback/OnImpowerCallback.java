/*
 * Single-method callback that delivers an ImpowerListEntity; it declares no failure outcome.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.ImpowerListEntity;

public interface OnImpowerCallback {

    void onGetImpowerSuccess(ImpowerListEntity entity);

}
