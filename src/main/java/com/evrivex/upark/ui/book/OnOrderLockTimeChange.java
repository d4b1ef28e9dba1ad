/*
 * Timer callback with extra hooks for an absent or expired order lock, plus start and stop.
 */
package com.evrivex.upark.ui.book;

import com.evrivex.upark.custom.TimerRunner;

public interface OnOrderLockTimeChange extends TimerRunner.OnTimerChangeCallBack {

    void onNoOrderLock();

    void onOrderLockExpire();

    void start();

    void stop();
}
