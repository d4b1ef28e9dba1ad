/*
 * Calls a callback repeatedly on this handler's thread. start schedules a Timer that posts a
 * message after one second and then every timeSpan milliseconds, and handleMessage forwards each
 * message to onTimeChange. isRun keeps repeated start calls from creating a second timer, and stop
 * cancels the timer so that start can run again.
 */
package com.evrivex.upark.custom;

import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

public class TimerRunner extends Handler {
    private Timer mTimer;
    private boolean isRun;
    private int timeSpan = 1 * 1000; //默认刷新间隔为1秒

    public void setCallBack(OnTimerChangeCallBack callBack) {
        this.callBack = callBack;
    }

    private OnTimerChangeCallBack callBack;
    public TimerRunner(OnTimerChangeCallBack callBack){
        this.callBack = callBack;
    }
    public TimerRunner(OnTimerChangeCallBack callBack, int timeSpan){
        this.callBack = callBack;
        this.timeSpan = timeSpan;
    }


    public void start(){
        if(!isRun){
            mTimer = new Timer();
            mTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    sendEmptyMessage(0);
                }
            }, 1 * 1000, timeSpan); //第一次为延迟的时间，下次为时间间隔
            isRun = true;
        }

    }

    public void stop(){
        if(isRun && mTimer != null){
            // A cancelled Timer cannot be reused, so the field is cleared and the next start
            // creates a new one.
            mTimer.cancel();
            mTimer = null;
            isRun = false;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(callBack != null){
            callBack.onTimeChange();
        }
    }

    public interface OnTimerChangeCallBack{
        void onTimeChange();
    }
}
