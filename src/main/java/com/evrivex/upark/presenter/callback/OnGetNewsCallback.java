/*
 * Single-method callback that delivers a NewListEntity; it declares no failure outcome.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.NewListEntity;

public interface OnGetNewsCallback {
    void getNewsListSuccess(NewListEntity entity);
}
