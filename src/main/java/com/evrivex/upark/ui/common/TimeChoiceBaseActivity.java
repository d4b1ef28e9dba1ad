/*
 * Lets the user pick a begin and an end date-time, held as int fields for a clock snapshot, the
 * begin and the end, all with 0-based months. init fills all three from the clock and places the
 * end a subclass-given number of hours after the begin. A click on one of the four text views
 * stores BEGIN or END in task and opens a date or time picker. The picker callbacks read task and
 * either store the pick or show a toast, often followed by a reset. checkChoiceTime runs the last
 * check and a confirmation dialog whose OK calls onTimeLegitimate. A minute-tick receiver resets
 * the times when the end comes near.
 */
package com.evrivex.upark.ui.common;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.view.ITimeChoiceView;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.Locale;

/**
 * @Describe 用于时间选择的公共类
 */
public abstract class TimeChoiceBaseActivity extends ToolBarActivity implements ITimeChoiceView, TimePickerDialog.OnTimeSetListener,DatePickerDialog.OnDateSetListener{

    @Bind(R.id.time_calendar_begin)
    public TextView timeCalendarBegin;
    @Bind(R.id.time_calendar_end)
    public TextView timeCalendarEnd;
    @Bind(R.id.time_time_begin)
    public TextView timeTimeBegin;
    @Bind(R.id.time_time_end)
    public TextView timeTimeEnd;


    //当前时间
    public int curYear;
    /**
     * Like the begin and end fields, months here are 0-based as Calendar gives them; these values
     * are a snapshot taken by initCalendar and do not follow the clock.
     */
    public int curMonth;
    public int curDayOfMonth;
    public int curHour;
    public int curMin;

    //设定的开始时间
    public int beginYear;
    public int beginMonth;
    public int beginDayOfMonth;
    public int beginHour;
    public int beginMin;

    //设定的结束时间
    public int endYear;
    public int endMonth;
    public int endDayOfMonth;
    public int endHour;
    public int endMin;

    public static final int BEGIN=0;
    public static final int END=1;

    /**
     * Read by onTimeSet and onDateSet to decide whether a picked value goes to the begin or the
     * end fields; onClick sets it for each picker it opens.
     */
    public int task=BEGIN;

    private TimeTickReceiver receiver;

    /**
     * True while receiver is registered; both unregister calls check it, so onPause skips a
     * receiver that checkEndTime has already removed.
     */
    private boolean flag_reg;


    @Override
    public void init() {
        super.init();
        initShowTime();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // A fresh receiver is registered on each resume, so the minute check starts again after a
        // pause even if an end time was accepted before.
        receiver = new TimeTickReceiver();
        registerReceiver(receiver,new IntentFilter(Intent.ACTION_TIME_TICK ));
        flag_reg=true;

    }

    @Override
    protected void onPause() {
        super.onPause();
        if(flag_reg) {
            unregisterReceiver(receiver);
            flag_reg=false;
        }
    }

    /**
     * Resets begin and end to a new clock snapshot, moves the end by the default span and
     * refreshes the four text views; the check methods call it to undo a rejected pick.
     */
    public void initShowTime() {
        initCalendar();
        setDefaultEndTime();
        // Hours and minutes are joined unpadded, so 9 and 5 show as 9:5.
        String time=beginHour+":"+beginMin;
        setBeginTimeText(time);
        beginHour=curHour;
        time=endHour+":"+endMin;
        setEndTimeText(time);
        String creCalendar=(beginMonth+1)+"月"+beginDayOfMonth+"日";
        timeCalendarBegin.setText(creCalendar);
        time=endHour+":"+endMin;
        setEndTimeText(time);
    }

    public void initCalendar(){
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        curYear=calendar.get(Calendar.YEAR);
        beginYear=endYear=curYear;
        // Calendar.MONTH is 0-based, which is why every text and timestamp built from these fields
        // adds 1 to the month.
        curMonth=calendar.get(Calendar.MONTH);
        beginMonth=endMonth=curMonth;
        curDayOfMonth=calendar.get(Calendar.DAY_OF_MONTH);
        beginDayOfMonth=endDayOfMonth=curDayOfMonth;
        curHour=calendar.get(Calendar.HOUR_OF_DAY);
        endHour=curHour;
        beginHour=curHour;
        curMin=calendar.get(Calendar.MINUTE);
        endMin=curMin;
        beginMin=curMin;
    }

    /**
     * getDefaultEndTime is in hours, counted from the begin date and hour. Begin 20 with default 4
     * gives 24, shown as 0 on the next day. Begin 22 with default 4 gives 26, shown as 2 on the
     * next day.
     */
    private void setDefaultEndTime() {
        endYear=beginYear;
        endMonth=beginMonth;
        endDayOfMonth=beginDayOfMonth;
        // Only the hour is shifted; endMin keeps its value, which after initCalendar equals the
        // begin minute.
        endHour=beginHour;
        endHour+=getDefaultEndTime();
        // The modulo test also catches an exact 24, which the strictly greater test below would
        // not move to the next day.
        if(endHour%24==0){
            endHour=0;
            endToNext();
        }else if(endHour-24>0){
            endHour-=24;
            endToNext();
        }
        String cal=(endMonth+1)+"月"+endDayOfMonth+"日";
        timeCalendarEnd.setText(cal);
        cal=endHour+":"+endMin;
        setEndTimeText(cal);
    }

    @Override
    public long getBeginTimeStamp() {
        // Months are stored 0-based, so 1 is added before the y-M-d-H-m string is parsed; dividing
        // by 1000 gives the seconds that the tick receiver compares with
        // System.currentTimeMillis()/1000.
        return StringUtill.StringToTimeStamp(beginYear+"-"+(beginMonth+1)+"-"+beginDayOfMonth+"-"+beginHour+"-"+beginMin)/1000;
    }

    @Override
    public long getEndTimeSec() {
        // Adds one minute, so an end at 12:00 counts until 12:01; the tick check, checkChoiceTime
        // and the span shown in showAskDialog all include these extra 60 seconds.
        return StringUtill.StringToTimeStamp(endYear+"-"+(endMonth+1)+"-"+endDayOfMonth+"-"+endHour+"-"+endMin)/1000+60;
    }

    @Override
    public long getCurTimeStamp() {
        // Built from the snapshot fields, so it gives the time of the last initCalendar call, not
        // the live clock.
        return StringUtill.StringToTimeStamp(curYear+"-"+(curMonth+1)+"-"+curDayOfMonth+"-"+curHour+"-"+curMin)/1000;
    }

    private long getChoiceTime(int y,int m,int d,int h,int min){
        return StringUtill.StringToTimeStamp(y+"-"+(m+1)+"-"+d+"-"+h+"-"+min)/1000;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // task must name the fields that the open picker edits, because onTimeSet and onDateSet
        // read it only when the user confirms; for the time pickers it is set right after show(),
        // before any such callback can come.
        switch (v.getId()){
            case R.id.time_calendar_begin:
                task=BEGIN;
                choiceDate(task);
                break;
            case R.id.time_calendar_end:
                task=END;
                choiceDate(task);
                break;
            case R.id.time_time_begin:
                showTimePickerDialog("开始时间",beginHour,beginMin);
                task=BEGIN;
                break;
            case R.id.time_time_end:
                showTimePickerDialog("结束时间",endHour,endMin);
                task=END;
                break;
        }
    }

    public void showTimePickerDialog(String title,int hour,int min) {
        // The final true opens the picker in 24-hour mode, matching the 0 to 23 hour fields.
        TimePickerDialog timePickerDialog=TimePickerDialog.newInstance(this,hour,min,true);
        timePickerDialog.setTitle(title);
        timePickerDialog.vibrate(false);
        timePickerDialog.show(getFragmentManager(), "timePickerDialog");
    }


    @Override
    public void onTimeSet(RadialPickerLayout view, int hourOfDay, int minute, int second) {
        // The seconds value from the picker is ignored; only hour and minute are used.
        switch (task){
            case BEGIN:
                checkBeginTime(hourOfDay,minute);
                break;
            case END:
                checkEndTime(hourOfDay,minute);
                break;
        }
    }

    public void checkBeginTime(int hourOfDay,int minute) {
        // Hour 0 is taken as midnight of the following day, so the begin date moves forward first;
        // from 5月31日 it becomes 6月1日 before the check.
        if(hourOfDay==0){
            beginToNext();
            setTimeCalendarBegin(beginYear, beginMonth, beginDayOfMonth);
        }
        long choiceTime=getChoiceTime(beginYear,beginMonth,beginDayOfMonth,hourOfDay,minute);
        long curTime=getCurTimeStamp();
        // The comparison uses the snapshot from initCalendar, so any time at or after the last
        // reset passes; a rejected pick resets begin and end to a new snapshot and the default
        // span.
        if(choiceTime<curTime){
            showToast("时间选择不正确");
            initShowTime();
        }else{
            beginHour=hourOfDay;
            beginMin=minute;
            String time=beginHour+":"+beginMin;
            setBeginTimeText(time);
        }
    }

    public void setBeginTimeText(String text){
        timeTimeBegin.setText(text);
    }

    public void setEndTimeText(String text){
        timeTimeEnd.setText(text);
    }

    public void checkEndTime(int hourOfDay,int minute) {
        if(hourOfDay==0){
            endToNext();
            setTimeCalendarEnd(endYear, endMonth, endDayOfMonth);
        }
        // Unlike getEndTimeSec, no extra minute is added here.
        long choiceTime= StringUtill.StringToTimeStamp(endYear+"-"+(endMonth+1)+"-"+endDayOfMonth+"-"+hourOfDay+"-"+minute)/1000;
        long beginTimeStamp=getBeginTimeStamp();
        if(choiceTime<beginTimeStamp){
            showToast("结束时间应大于开始时间");
            endHour=beginHour;
            endMin=beginMin;
            initShowTime();
        }else if(Math.abs(choiceTime-beginTimeStamp)<getMinimumTime()){
            onTimeLessThanMinimumTime();
            initShowTime();
            setDefaultEndTime();
        }else{
            endHour=hourOfDay;
            endMin=minute;
            String time=endHour+":"+endMin;
            setEndTimeText(time);
            // Once a valid end is stored, the tick receiver is removed, so later minute ticks no
            // longer replace the chosen times.
            if(flag_reg) {
                unregisterReceiver(receiver);
                flag_reg=false;
            }
        }
    }

    private void showAskDialog(){
        AlertDialog.Builder builder=new AlertDialog.Builder(this);
        View view=getLayoutInflater().inflate(R.layout.layout_share_ask,null,false);
        String begin=timeCalendarBegin.getText().toString()+"  "+timeTimeBegin.getText().toString();
        String end=timeCalendarEnd.getText().toString()+"  "+timeTimeEnd.getText().toString();
        TextView dialogTipBegin= (TextView) view.findViewById(R.id.dialog_tip_begin);
        TextView dialogTipEnd= (TextView) view.findViewById(R.id.dialog_tip_end);
        TextView dialogTipHour= (TextView) view.findViewById(R.id.dialog_tip_hour);
        // The span in seconds includes the extra minute from getEndTimeSec, so 10:00 to 12:00
        // passes 7260.
        String hour= StringUtill.calculateStopTime(getEndTimeSec()-getBeginTimeStamp());
        dialogTipBegin.setText(begin);
        dialogTipEnd.setText(end);
        dialogTipHour.setText(hour);
        builder.setView(view);
        AlertDialog dialog= builder.create();
            DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The dialog closes for either button; only the positive one hands control to
                    // the subclass.
                    dialog.dismiss();
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            //确定
                            onTimeLegitimate();
                            break;
                        case DialogInterface.BUTTON_NEGATIVE:
                            break;
                    }
                }
            };
            dialog.setTitle("确认信息");
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, "确定", listener);
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", listener);

        dialog.show();
    }

    public void checkChoiceTime(){
        long beginTimeStamp=getBeginTimeStamp();
        long endTime=getEndTimeSec();
        // When the end lies before the begin, the end's texts, hour and minute are copied from the
        // begin, while its date fields stay as they were.
        if(endTime<beginTimeStamp){
            showToast("结束时间应大于开始时间");
            timeCalendarEnd.setText(timeCalendarBegin.getText().toString());
            setEndTimeText(timeTimeBegin.getText().toString());
            endHour=beginHour;
            endMin=beginMin;
        }else if(Math.abs(endTime-getCurTimeStamp())<getMinimumTime()){
            onTimeLessThanMinimumTime();
            initShowTime();
        }else{
            showAskDialog();
        }
    }

    public void choiceDate(int tag) {
        // The current date is the fallback when tag is neither BEGIN nor END.
        int y=curYear;
        int m=curMonth;
        int d=curDayOfMonth;
        switch (tag){
            case BEGIN:
                y=beginYear;
                m=beginMonth;
                d=beginDayOfMonth;
                break;
            case END:
                y=endYear;
                m=endMonth;
                d=endDayOfMonth;
                break;
            default:
                break;
        }
        DatePickerDialog datePickerDialog=DatePickerDialog.newInstance(this,y,m,d);
        datePickerDialog.vibrate(false);
        // Only the begin year and the next one can be picked, so an end date can reach at most
        // into the following year.
        datePickerDialog.setYearRange(beginYear, beginYear + 1);
        datePickerDialog.show(getFragmentManager(),"dataChoice");
    }

    /**
     * Moves the begin date one day ahead, wrapping the day to 1 after the last day of its month.
     */
    private void beginToNext(){
        // The length of the month the date lies in, not of the current month.
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        // Day 1 is set so that a lenient Calendar cannot roll a day such as 31 into the next month
        // before the month length is read.
        calendar.set(beginYear,beginMonth,1);
        int days=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if(beginDayOfMonth<days){
            beginDayOfMonth++;
        }else {
            // After the last day the date wraps to day 1 of the next month, and after December
            // (month 11) to January (0) of the next year, so 12月31日 becomes 1月1日.
            beginDayOfMonth=1;
            if(beginMonth<11){
                beginMonth++;
            }else {
                beginYear++;
                beginMonth=0;
            }
        }
    }

    /**
     * Same one-day step as beginToNext, applied to the end fields; setDefaultEndTime and
     * checkEndTime use it when the end passes midnight.
     */
    private void endToNext(){
        // The length of the month the date lies in, not of the current month.
        Calendar calendar=Calendar.getInstance(Locale.CHINA);
        calendar.set(endYear,endMonth,1);
        int days=calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        if(endDayOfMonth<days){
            endDayOfMonth++;
        }else {
            endDayOfMonth=1;
            if(endMonth<11){
                endMonth++;
            }else {
                endYear++;
                endMonth=0;
            }
        }
    }

    @Override
    public void onDateSet(DatePickerDialog view, int year, int monthOfYear, int dayOfMonth) {
        switch (task){
            case BEGIN:
                checkBeginCalendar(year,monthOfYear,dayOfMonth);
                break;
            case END:
                checkEndCalendar(year,monthOfYear,dayOfMonth);
                break;
        }
    }

    public void setTimeCalendarBegin(int y ,int m ,int d){
        beginYear=y;
        beginMonth=m;
        beginDayOfMonth=d;
        // The display adds 1 to the 0-based month, so month 4 and day 10 show as 5月10日.
        String creCalendar=(beginMonth+1)+"月"+d+"日";
        timeCalendarBegin.setText(creCalendar);
    }

    public void setTimeCalendarEnd(int y,int m,int d){
        endYear=y;
        endMonth=m;
        endDayOfMonth=d;
        String creCalendar=(m+1)+"月"+d+"日";
        timeCalendarEnd.setText(creCalendar);
    }

    public void checkBeginCalendar(int year, int monthOfYear, int day) {
        // The date is compared field by field with the snapshot date: an earlier year, an earlier
        // month in the same year or an earlier day in the same month is rejected, while today or
        // later is stored; the begin time is not checked again here.
        if(year<curYear) {
            showToast("年份选择错误");
        }else if(year==curYear&&monthOfYear<curMonth){
            showToast("月份选择错误");
        }else if(year==curYear&&monthOfYear==curMonth&&day<curDayOfMonth){
            showToast("日期选择错误");
        }else{
            setTimeCalendarBegin(year, monthOfYear, day);
        }
    }

    public void checkEndCalendar(int year, int monthOfYear, int day) {
        // Same ordering test as checkBeginCalendar, but against the begin date, so an end on the
        // begin day itself is accepted.
        if(year<beginYear) {
            showToast("年份选择错误");
        }else if(year==beginYear&&monthOfYear<beginMonth){
            showToast("月份选择错误");
        }else if(year==beginYear&&monthOfYear==beginMonth&&day<beginDayOfMonth){
            showToast("日期选择错误");
        }else{
            setTimeCalendarEnd(year, monthOfYear, day);
        }
    }

    public class TimeTickReceiver extends BroadcastReceiver{

        @Override
        public void onReceive(Context context, Intent intent) {
            // Uses the live clock in seconds rather than the snapshot; ACTION_TIME_TICK is
            // delivered once a minute, so this runs every minute while registered.
            long curSec=System.currentTimeMillis();
            curSec/=1000;
                long endTime=getEndTimeSec();
            // When the end, with its extra minute, is within getMinimumTime seconds of now, begin
            // and end are moved to the current time and the default span.
            if(endTime-curSec<=getMinimumTime()){
                initShowTime();
                setDefaultEndTime();
            }
        }
    }

    /**
     * Shortest allowed span in seconds, compared against differences of the second-based stamps.
     */
    public abstract int getMinimumTime();

    /**
     * Default span in whole hours, added to the begin hour in setDefaultEndTime.
     */
    public abstract int getDefaultEndTime();

    /**
     * Called when the user confirms the dialog from showAskDialog.
     */
    public abstract void onTimeLegitimate();

    /**
     * Called just before the times are reset because a span came out shorter than getMinimumTime.
     */
    public abstract void onTimeLessThanMinimumTime();

}
