/*
 * Callback that delivers a list of ShareRecordEntity, or a string when there is no result.
 */
package com.evrivex.upark.presenter.callback;

import com.evrivex.upark.model.entity.ShareRecordEntity;

import java.util.List;

public interface OnGetShareRecordCallback {
    void onGetShareRecordSuccess(List<ShareRecordEntity> data);

    void onGetShareRecordNo(String s);
}
