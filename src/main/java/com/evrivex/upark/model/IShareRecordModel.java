/*
 * Model contract that loads share records as a list, or a message, through its callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnGetShareRecordCallback;

public interface IShareRecordModel {
    void doGetShareRecord(OnGetShareRecordCallback onShareRecordCallback);
}
