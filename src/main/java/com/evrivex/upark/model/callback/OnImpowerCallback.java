/*
 * Listener that receives the grant list as an ImpowerListEntity and has no failure method.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.ImpowerListEntity;

public interface OnImpowerCallback {
    void onGetImpowerSuccess(ImpowerListEntity impowerListEntity);

}
