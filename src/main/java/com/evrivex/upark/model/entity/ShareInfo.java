/*
 * Wraps a list of ShareRecordEntity items in a BaseEntity; the list stays null until it is set, so
 * callers must check it before iterating.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.util.List;

/**
 * 车位共享状况
 */
public class ShareInfo extends BaseEntity {
    private List<ShareRecordEntity> shareRecord;

    public List<ShareRecordEntity> getShareRecord() {
        return shareRecord;
    }

    public void setShareRecord(List<ShareRecordEntity> shareRecord) {
        this.shareRecord = shareRecord;
    }
}
