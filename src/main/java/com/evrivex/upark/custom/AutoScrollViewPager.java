/*
 * Pages a ViewPager forward on a timer: startAutoScroll posts a runnable on a handler made on the
 * constructing thread, and the runnable moves one page and re-posts itself every DEFAULT_INTERVAL
 * milliseconds until stopAutoScroll removes it. On the last page it wraps to page 0 when cycling
 * is on; otherwise it stops the timer.
 */
package com.evrivex.upark.custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * A ViewPager that moves to the next page every few seconds while auto scroll is on. With cycle
 * on, the last page is followed by the first.
 */
public class AutoScrollViewPager extends ViewPager {
    public static final long DEFAULT_INTERVAL = 3000;

    private final Handler mHandler = new Handler();
    private boolean isCycle;
    private boolean isAutoScroll;

    private final Runnable mScroll = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            mHandler.postDelayed(this, DEFAULT_INTERVAL);
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCycle(boolean isCycle) {
        this.isCycle = isCycle;
    }

    public void startAutoScroll() {
        // Clearing first keeps repeated starts from stacking several runnables, which would page
        // faster than the interval.
        stopAutoScroll();
        isAutoScroll = true;
        mHandler.postDelayed(mScroll, DEFAULT_INTERVAL);
    }

    public void stopAutoScroll() {
        isAutoScroll = false;
        mHandler.removeCallbacks(mScroll);
    }

    private void scrollOnce() {
        // With no adapter or only one page there is nothing to move to, but run() still re-posts,
        // so the timer keeps going.
        if (getAdapter() == null || getAdapter().getCount() <= 1) {
            return;
        }
        int next = getCurrentItem() + 1;
        if (next >= getAdapter().getCount()) {
            if (!isCycle) {
                stopAutoScroll();
                return;
            }
            next = 0;
        }
        setCurrentItem(next, true);
    }
}
