/*
 * Shows the timing of one parking order in three tip/time rows, with one entry method per order
 * stage: not yet entered, entered, paid, exited and expired. Each state method sets colours and
 * texts once. The matching refresh method recomputes a countdown or elapsed time from the current
 * clock, so it can be called repeatedly. refreshUnin and refreshPaid return a flag that tells the
 * caller whether the countdown has run out or is still running. Colours build on each other: the
 * paid colours include the entered ones, which include the not-entered ones, so a later stage
 * keeps the earlier rows highlighted.
 */
package com.evrivex.upark.ui.book;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.ui.common.BaseViewHolder;

public class SetupViewHolder extends BaseViewHolder{


    @Bind(R.id.setup_free_tip)
    TextView setupFreeTip;
    @Bind(R.id.setup_charging_tip)
    TextView setupChargingTip;
    @Bind(R.id.setup_leave_tip)
    TextView setupLeaveTip;
    @Bind(R.id.setup_free_time)
    TextView setupFreeTime;
    @Bind(R.id.setup_charging_time)
    TextView setupChargingTime;
    @Bind(R.id.setup_leave_time)
    TextView setupLeaveTime;
    /**
     * Passed in at construction and returned by getResources; every colour lookup goes through it,
     * so it must not be null when a state method runs.
     */
    private Resources resources;

    //订单已确认，未进场
    public void stateUnin(OrderApplyInfo info) {
        setUnInTextColor();
        refreshUnin(info);
    }

    //设置未进场颜色
    private void setUnInTextColor() {
        setupFreeTip.setTextColor(getResources().getColor(R.color.green_dark));
        setupFreeTime.setTextColor(getResources().getColor(R.color.green_dark));
    }

    //刷新未进场数据
    public boolean refreshUnin(OrderApplyInfo info) {
        // Order timestamps are in seconds, so the clock is divided by 1000; e.g. effect 1000 and
        // now 1060 s gives -60, and the method returns true to report that the entry deadline has
        // passed.
        long remain = info.getEffect() - (System.currentTimeMillis() / 1000);
        setupFreeTime.setText(String.format("请在%s入场", StringUtill.convert(remain)));
        return remain < 0;
    }

    //订单已确认，已进场
    public void stateIn(OrderApplyInfo info) {
        refreshIn(info);
        setInTextColor();
        // The entry time goes into the first row after refreshIn has filled in the elapsed parking
        // time.
        long inTimeSpam = info.getParking().getBegin();
        setupFreeTime.setText(StringUtill.formatTimeByMinUpper(inTimeSpam,"停入"));
    }

    //刷新已进场数据
    public void refreshIn(OrderApplyInfo info) {
        // Elapsed seconds since parking began, e.g. begin 1000 and now 1300 s gives 300.
        long  remain = (System.currentTimeMillis() / 1000) - info.getParking().getBegin();
        setupChargingTime.setText(StringUtill.convert(remain));
    }

    //设置进场颜色
    private void setInTextColor() {
        setUnInTextColor();
        setupChargingTip.setTextColor(getResources().getColor(R.color.red_light));
        setupChargingTime.setTextColor(getResources().getColor(R.color.red_light));
    }

    //订单停车结束
    public void stateOut(OrderApplyInfo info) {
        // statePaid runs first to set all colours and the entry time; the leave countdown it
        // writes is then overwritten with the exit time, and the parking row gets the total
        // duration.
        statePaid(info);
        long outTimeSpam = info.getParking().getEnd();
        setupLeaveTime.setText(StringUtill.formatTimeByMinUpper(outTimeSpam,"出场"));
        // Duration from begin to end, e.g. 1000 to 4600 gives 3600 s.
        long stopTime = info.getParking().getEnd() - info.getParking().getBegin();
        setupChargingTime.setText(StringUtill.calculateStopTime(stopTime));
    }

    public void statePaid(OrderApplyInfo info) {
        setPaidTextColor();
        long inTimeSpam = info.getParking().getBegin();
        setupFreeTime.setText(StringUtill.formatTimeByMinUpper(inTimeSpam,"停入"));
        refreshPaid(info);
    }

    //刷新出场状态下的时间信息
    public boolean refreshPaid(OrderApplyInfo info) {
        // With no pay record this returns false and leaves the leave-time text unchanged.
        // Otherwise it returns true only while the pay deadline is still ahead: 30 s left shows
        // the countdown and returns true, while 0 or less shows the overdue text and returns
        // false.
        boolean hasTime = false;
        if (info.getPay() != null) {
            long leaveTime = info.getPay().getEffect_timestamp() - (System.currentTimeMillis() / 1000);
            if (leaveTime  > 0) {
                setupLeaveTime.setText(StringUtill.convert(leaveTime));
            } else {
                setupLeaveTime.setText("逾期");
            }
            hasTime  = leaveTime > 0;
        }
        return hasTime;
    }

    //设置支付颜色
    private void setPaidTextColor() {
        // Applies the entered and not-entered colours as well, then turns the leave row blue.
        setInTextColor();
        setupLeaveTip.setTextColor(getResources().getColor(R.color.blue));
        setupLeaveTime.setTextColor(getResources().getColor(R.color.blue));
    }

    public void stateExpire(OrderApplyInfo info) {
        // Only clears the first row's time; colours and the other rows keep whatever the previous
        // state set.
        setupFreeTime.setText("");
    }

    public Resources getResources() {
        return resources;
    }

    public SetupViewHolder(View itemView, Resources resources) {
        super(itemView);
        this.resources = resources;
        // The views are used right after super returns, so they must already be bound by then.
        setupFreeTip.setText("入场");
        setupChargingTip.setText("停车");
    }
}
