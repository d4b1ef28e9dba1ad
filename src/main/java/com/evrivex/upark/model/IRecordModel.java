/*
 * Model contract that loads the op record, passing an entity or a bare failure signal to its
 * callback.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnRecordCallback;

public interface IRecordModel {
    void opRecord(OnRecordCallback onRecordCallback);
}
