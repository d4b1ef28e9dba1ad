/*
 * Receives the outcome of an update check: update found, none, or another numbered case.
 */
package com.evrivex.upark.custom;

import com.umeng.update.UpdateResponse;

public interface CheckUpdateCallback {
    void checkHasUpdate(UpdateResponse updateResponse);
    void checkHasNoUpdate();
    void CheckOtherUpdateResult(int caseID,UpdateResponse updateResponse);
}
