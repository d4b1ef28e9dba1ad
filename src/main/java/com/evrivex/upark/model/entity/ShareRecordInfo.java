/*
 * Has the same shape as ShareInfo: one list of ShareRecordEntity items in a BaseEntity, null until
 * setShareRecord is called.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.List;

public class ShareRecordInfo extends BaseEntity {
    private List<ShareRecordEntity> shareRecord;

    public List<ShareRecordEntity> getShareRecord() {
        return shareRecord;
    }

    public void setShareRecord(List<ShareRecordEntity> shareRecord) {
        this.shareRecord = shareRecord;
    }
}
