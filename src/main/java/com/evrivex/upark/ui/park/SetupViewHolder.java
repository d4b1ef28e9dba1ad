/*
 * Fills a panel of three label and time pairs (free, charging, leave) from a ParkInfoEntity. Each
 * parking phase has an entry method that sets colours and initial text, and matching fresh methods
 * recompute the time from the clock. All times are worked in whole seconds against
 * System.currentTimeMillis()/1000, and every colour comes from the Resources kept by the
 * constructor.
 */
package com.evrivex.upark.ui.park;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.ParkInfoEntity;

/**
 * 时间计时ViewHolder
 */
public class SetupViewHolder {
    @Bind(R.id.setup_free_tip) TextView setupFreeTip;
    @Bind(R.id.setup_charging_tip) TextView setupChargingTip;
    @Bind(R.id.setup_leave_tip) TextView setupLeaveTip;
    @Bind(R.id.setup_free_time) TextView setupFreeTime;
    @Bind(R.id.setup_charging_time) TextView setupChargingTime;
    @Bind(R.id.setup_leave_time) TextView setupLeaveTime;
    private Resources resources;

    public void freeTime(ParkInfoEntity info) {
        setupFreeTip.setTextColor(getResources().getColor(R.color.green_dark));

        freshFreeTime(info);
    }

    public void freshFreeTime(ParkInfoEntity info) {
        long current = System.currentTimeMillis()/1000;
        // Seconds of free time left: begin 1000, free time 900, now 1500 gives 400; once free time
        // has run out, n is negative.
        long n = info.getBegin() + info.getFreeTime() - current;

        setupFreeTime.setText(StringUtill.convert(n));
    }


    public void stopTime(ParkInfoEntity info) {
        setupFreeTip.setTextColor(getResources().getColor(R.color.green_dark));
        initFreeTime(info);
        setupChargingTip.setTextColor(getResources().getColor(R.color.red_light));
        setupChargingTime.setTextColor(getResources().getColor(R.color.red_light));
        freshStopTime(info);
    }

    public void freshStopTime(ParkInfoEntity info) {
        long n;
        // Once paid, the charge span is frozen at paid time minus begin; otherwise it keeps
        // growing with the clock, e.g. begin 1000, now 1600 gives 600.
        if(info.getPaidTime() > 0)
            n = info.getPaidTime() - info.getBegin();
        else
            n = System.currentTimeMillis()/1000- info.getBegin();
        setupChargingTime.setText(StringUtill.convert(n));
    }

    private void initFreeTime(ParkInfoEntity info){
        String s = "";
        int t =info.getFreeTime();
        // Zero or negative free time leaves the free-time text blank; the value -2 also replaces
        // the charging label with a fixed text.
        if(t > 0){
            s = StringUtill.calculateStopTime(t);
        }else{
            if(info.getFreeTime() == -2)
                setupChargingTip.setText("月租车");
        }
        setupFreeTime.setText(s);
    }

    public void leaveTime(ParkInfoEntity info) {
        // initLeavePre already runs initFreeTime, and freshStopTime at the end overwrites the
        // charging text set below, so the charging time left on screen is the one from
        // freshStopTime.
        initLeavePre(info);
        initFreeTime(info);

        setupChargingTime.setText(StringUtill.calculateStopTime((info.getPaidTime() - info.getBegin())));
        freshLeaveTime(info);
        freshStopTime(info);
    }

    private void initLeaveVisibility(){
        setupFreeTip.setTextColor(getResources().getColor(R.color.green_dark));
        setupFreeTime.setTextColor(getResources().getColor(R.color.green_dark));
        setupChargingTip.setTextColor(getResources().getColor(R.color.red_light));
        setupChargingTime.setTextColor(getResources().getColor(R.color.red_light));
        setupLeaveTip.setTextColor(getResources().getColor(R.color.blue));
        setupLeaveTime.setTextColor(getResources().getColor(R.color.blue));
    }

    public void initLeavePre(ParkInfoEntity info) {
        initLeaveVisibility();
        initFreeTime(info);
        setupChargingTime.setText(StringUtill.calculateStopTime(info.getTimespan()));
    }

    public void freshLeaveTime(ParkInfoEntity info) {
        String s = "";
        setupLeaveTime.setText(s);
        int t =info.getFreeTime();
        // The leave countdown applies only when free time is positive, otherwise the leave text
        // stays blank; e.g. paid 1000, leave 900, now 1500 gives 400, while at now 2000 q is -100
        // and falls back to the full leave time 900.
        if(t > 0)
        {
            long current = System.currentTimeMillis()/1000;
            long q = info.getLeaveTime() + info.getPaidTime() - current;
            if(q<0)  q= info.getLeaveTime();
            s = StringUtill.convert(q);
        }
        setupLeaveTime.setText(s);
    }

    public void hasLeave(ParkInfoEntity info) {
        initLeaveVisibility();
        initFreeTime(info);
        long time = 0;
        if(info.getPaidTime() > 0) time = info.getPaidTime();
        else time = info.getEnd();
        long n = time - info.getBegin();
        setupChargingTime.setText(StringUtill.calculateStopTime(n));
        // Unpaid entries show the end time itself in the leave slot.
        if(info.getPaidTime() <= 0)
        {
            setupLeaveTime.setText(StringUtill.formatTimeByMin(info.getEnd()));
        }
        else{
            // With leave time at least zero this yields paid minus end when end is not after paid,
            // else the full leave time: paid 2000, leave 900, end 1500 gives 1400, then 500; paid
            // 1000, end 1500 gives 400, then -500, so 900 is shown.
            long t = info.getPaidTime() + info.getLeaveTime() - info.getEnd();
            if(t < 0) t = 0;
            t = t - info.getLeaveTime();
            if(t  < 0 ) t = info.getLeaveTime();
            setupLeaveTime.setText(StringUtill.calculateStopTime(t));
        }

    }

    public void  freeTimeOut(ParkInfoEntity info) {
        long n = info.getEnd() - info.getBegin();
        setupFreeTime.setText(StringUtill.convert(n));
    }


    public Resources getResources() {
        return resources;
    }

    /**
     * Binding runs first so the fields are set before any update method; resources must be
     * non-null because every colour call reads it.
     */
    public SetupViewHolder(View view,Resources resources) {
        ButterKnife.bind(this,view);
        this.resources = resources;
    }

}
