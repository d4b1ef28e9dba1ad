/*
 * Callback that delivers a BindCarEntity on success, or an error message on failure.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.BindCarEntity;

public interface OnBindCarCallback {
    void bindCarsSuccess(BindCarEntity entity);

    void bindCarsFailed(String errMsg);
}
