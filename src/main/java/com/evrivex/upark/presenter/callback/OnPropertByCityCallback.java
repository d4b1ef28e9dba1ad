/*
 * Single-method callback that delivers an AreaPropertyEntity; it declares no failure outcome.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.AreaPropertyEntity;

public interface OnPropertByCityCallback {
    void getAreaPropertySuccess(AreaPropertyEntity entity);
}
