/*
 * Listener for share records that receives the record list on success and otherwise
 * onGetShareRecordNo with a message.
 */
package com.evrivex.upark.model.callback;

import com.evrivex.upark.model.entity.ShareRecordEntity;

import java.util.List;

public interface OnGetShareRecordCallback {
    void onGetShareRecordSuccess(List<ShareRecordEntity> parkRecordList);

    void onGetShareRecordNo(String msg);
}
