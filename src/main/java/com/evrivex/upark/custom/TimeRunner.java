/*
 * Adds 60 to a start value each minute and shows the formatted result in a TextView. init starts a
 * Timer whose background task posts a message every minute. handleMessage runs on this handler's
 * thread, adds 60, sets the text and notifies the optional callback. destory cancels the timer and
 * drops the callback.
 */
package com.evrivex.upark.custom;

import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.evrivex.upark.common.utils.StringUtill;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 运行时间
 */
public class TimeRunner<T extends TextView> extends Handler {
    private Timer timer;
    private long begin;
    private T t;

    public void setCallBack(OnTimeChangeCallBack callBack) {
        this.callBack = callBack;
    }

    private OnTimeChangeCallBack callBack;

    public TimeRunner(T t, long begin) {
        this.t = t;
        this.begin = begin;
    }

    public void init(long begin){
        this.begin = begin;
        timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                sendEmptyMessage(0);
            }
        }, 1000*60, 1000*60);
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if(t == null){
            timer.cancel();
            return;
        }
        // Adds 60 per one-minute tick, so begin counts seconds: a tick starting from 120 gives
        // 180.
        begin += 60;
        String nowTime = StringUtill.calculateStopTime(begin,"已停入");
        t.setText(nowTime);
        if(callBack!=null){
            callBack.onTimeChange(begin);
        }

    }

    public void destory(){
        if(timer != null){
            this.callBack = null;
            timer.cancel();
        }
    }

    public interface OnTimeChangeCallBack{
        void onTimeChange(long time);
    }
}
