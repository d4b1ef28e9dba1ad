/*
 * Drives a 60-second resend countdown on a text widget through one shared Handler. initialization
 * starts a Timer that posts a tick each second; handleMessage resets the count on START,
 * decrements and relabels on each tick, and on reaching zero runs stop, which restores the label,
 * notifies the listener and cancels the timer. isEnd blocks a second start, and the widget is held
 * by soft reference so a new one can be swapped in.
 */
package com.evrivex.upark.common;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import java.lang.ref.SoftReference;
import java.util.Timer;
import java.util.TimerTask;

public class SMSCountDown extends Handler {

    private static final int TIME = 60;

    private int mCurrentTime;

    private boolean isEnd = true;

    private static final int MSG_START = 242;
    private static final int MSG_GO = 243;
    private static final int MSG_STOP = 244;


    private SoftReference<? extends TextView> mSoftReference;

    private static SMSCountDown mSmsCountDown;

    private Timer mTimer;

    private OnTimeChangeListener mOnTimeChangeListener;

    private SMSCountDown() {

    }

    /**
     * The instance is built on the first caller's thread, since a Handler's no-argument
     * constructor binds to that thread's Looper; every call rebinds the widget.
     */
    public static <T extends TextView> SMSCountDown getInstance(T widget) {

        if (mSmsCountDown == null) {
            mSmsCountDown = new SMSCountDown();
        }

        mSmsCountDown.setWidget(widget);

        return mSmsCountDown;
    }

    public <T extends TextView> void setWidget(T widget) {
        if (isEnd) {
            widget.setEnabled(true);
        } else {
            widget.setEnabled(false);
        }
        mSoftReference = new SoftReference<T>(widget);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        TextView tv = mSoftReference == null ? null : mSoftReference.get();

        switch (msg.what) {
            case MSG_START:
                mCurrentTime = TIME;
                if (tv != null) {
                    tv.setEnabled(false);
                }
                break;
            case MSG_STOP:

                stop(tv);

                break;
            case MSG_GO:
                start(tv);
                break;
            default:
                break;

        }

    }

    /**
     * From 60, the first tick shows 重新发送(59) and the sixtieth reaches 0 and queues STOP; a tick
     * already queued after that drives the count negative, and the range check ignores it.
     */
    private void start(TextView tv) {
        mCurrentTime--;

        if (mCurrentTime == 0) {
            sendEmptyMessage(MSG_STOP);
        } else if (mCurrentTime > 0 && mCurrentTime <= TIME) {

            if (tv != null) {
                tv.setText(getFormatTime(mCurrentTime));
            }

            if (null != mOnTimeChangeListener) {
                mOnTimeChangeListener.onTimerChanged(mCurrentTime);
            }
        }
    }

    /**
     * Needs initialization to have run once, as mTimer is otherwise null.
     */
    public void stop(TextView tv) {

        if (tv != null) {
            tv.setText("获取验证码");
            tv.setEnabled(true);
        }

        if (null != mOnTimeChangeListener) {
            mOnTimeChangeListener.onEnd();
        }

        mTimer.cancel();

        isEnd = true;
    }

    private String getFormatTime(int now) {
        return "重新发送" + String.format("(%1$s)", now + "");
    }

    public void destory() {
        mSoftReference.clear();

        mSoftReference = null;
    }


    public void setmOnTimeChangeListener(OnTimeChangeListener mOnTimeChangeListener) {
        this.mOnTimeChangeListener = mOnTimeChangeListener;
    }

    /**
     * START is queued before the timer exists, so the reset to 60 runs before the first tick,
     * which the timer posts immediately.
     */
    public void initialization() {
        if (isEnd) {
            isEnd = false;
            mTimer = new Timer();

            sendEmptyMessage(MSG_START);

            mTimer.schedule(new TimerTask() {

                @Override
                public void run() {
                    sendEmptyMessage(MSG_GO);
                }
            }, 0, 1000);
        }
    }

    public interface OnTimeChangeListener {

        void onTimerChanged(int currentTime);

        void onEnd();
    }
}
