/*
 * Listener that receives the news list as a NewListEntity and has no failure method.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.NewListEntity;

public interface OnGetNewsCallback {
    void getNewsListSuccess(NewListEntity newListEntity);
}
