/*
 * Screen for reserving a parking spot. It shows the chosen park's name, address and fee note, a
 * start time of now, an end time of now plus stopSec, and the car to book for. On init it reads
 * the ParkInfo extra, asks the presenter for the current car and shows the booking-terms dialog;
 * declining that dialog on first show closes the screen. A registered receiver redraws the time
 * labels on every minute tick and clock change. Committing checks the park and car, logs an
 * analytics event and calls presenter.doOrderLock, and this class's getters supply the car id,
 * property id and begin and end seconds.
 */
package com.evrivex.upark.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.presenter.impl.ReadyBookPresenter;
import com.evrivex.upark.ui.book.BookDetailActivity;
import com.evrivex.upark.ui.car.CarManagerActivity;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.IReadyBookView;
import com.umeng.analytics.MobclickAgent;
import com.wdullaer.materialdatetimepicker.time.RadialPickerLayout;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

public class ReadyBookActivity extends ToolBarActivity implements IReadyBookView,
        TimePickerDialog.OnTimeSetListener {
    @Bind(R.id.ready_add_car)
    TextView readyAddCar;

    @Bind(R.id.ready_car)
    TextView readyCar;

    @Bind(R.id.ready_book_name)
    TextView readyBookName;

    @Bind(R.id.ready_address)
    TextView readyAddress;

    @Bind(R.id.read_end)
    TextView readEnd;

    @Bind(R.id.ready_begin)
    TextView readBegin;

    @Bind(R.id.ready_note)
    TextView readyNote;

    /**
     * Created only in showTimeChoice, so setMinTime does nothing before the picker has first been
     * opened.
     */
    private TimePickerDialog timeDialog;

    /**
     * Comes from the intent extra and stays null if the extra is absent; initShowText then shows
     * nothing and checkBaseInfo blocks the commit.
     */
    private ParkInfo selectedParkInfo;

    /**
     * Starts at 0. It is set by getOrderCarSuccess or by the car picker result, which yields -1
     * when the extra is missing, and checkBaseInfo rejects only negative ids.
     */
    private int selectedCarId;
    private String selectedLicensePlate;

    /**
     * Planned parking duration in seconds, 7200 by default (two hours). The end time is always now
     * plus this value, so the shown end moves forward with the clock.
     */
    private long stopSec = 2 * 3600;

    private ReadyBookPresenter presenter;

    /**
     * Registered in onCreate and unregistered in onDestroy; the two calls must stay paired or the
     * activity leaks the receiver.
     */
    private TimeChangeReceiver timeChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before setContentView, because that call receives it.
        presenter = new ReadyBookPresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_ready_book, presenter);
        regReceiver();
    }

    /**
     * Re-runs setTime on each broadcast it handles, so both time labels keep following the clock
     * while the screen is open.
     */
    public class TimeChangeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_TIME_TICK arrives once a minute and ACTION_TIME_CHANGED arrives when the
            // clock is set; any other action is ignored.
            if (TextUtils.equals(Intent.ACTION_TIME_CHANGED, action) ||
                    TextUtils.equals(Intent.ACTION_TIME_TICK, action)) {
                setTime();
            }
        }
    }

    public void regReceiver() {
        timeChangeReceiver = new TimeChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_CHANGED);
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        // ACTION_TIME_TICK is delivered only to receivers registered in code, so this registration
        // cannot move to the manifest.
        registerReceiver(timeChangeReceiver, intentFilter);
    }

    @Override
    public void init() {
        super.init();
        selectedParkInfo = getIntent().getParcelableExtra(Constant.KEY.EXTRA_PARK_INFO);
        presenter.setShowToast(false);
        presenter.doGetOrderCar();
        initShowText(selectedParkInfo);
        // Shown as the first-show variant, so the negative button here closes the screen.
        showLicenceDialog(true);
    }

    /**
     * isFistShow picks the negative label and is passed inverted as a flag to showAlertDialog.
     * Reopened from show_licence with false, the negative button only dismisses.
     */
    public void showLicenceDialog(final boolean isFistShow) {
        String negetive = "";
        if (isFistShow) {
            negetive = "不同意";
        } else {
            negetive = "隐藏";
        }
        View view = getLayoutInflater().inflate(R.layout.fragment_book_tip, null, false);
        showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Only the negative button needs handling; the positive button just dismisses the
                // dialog above.
                switch (which) {
                    case DialogInterface.BUTTON_NEGATIVE:
                        if (isFistShow) {
                            finish();
                        }
                        break;
                }
            }
        }, view, !isFistShow, false, new String[]{"预定车位须知", "了解并同意", negetive});
    }

    /**
     * Callers pass selectedParkInfo, so checking the field also guards the argument.
     */
    public void initShowText(ParkInfo parkInfo) {
        if (selectedParkInfo != null) {
            readyAddress.setText(parkInfo.getAddress());
            readyBookName.setText(parkInfo.getName());
            //收费标准
            String s = String.format(getString(R.string.book_fee_standard),
                    "2元", parkInfo.getCharge());
            readyNote.setText(s);
            // Draws the first begin and end labels; after this the receiver keeps them fresh.
            setTime();
        }
    }

    /**
     * Takes now in seconds as the start and now + stopSec as the end, and labels the end with
     * calculateStopTime(stopSec). At the default of 7200 the end shows two hours ahead.
     */
    public void setTime() {
        String startTime = StringUtill.formatTimeByMonth(System.currentTimeMillis() / 1000);
        readBegin.setText(String.format("%s(当前时间)", startTime));
        String stopTime = StringUtill.formatTimeByMonth(System.currentTimeMillis() / 1000 + stopSec);
        String stopSecStr = StringUtill.calculateStopTime(stopSec);
        readEnd.setText(String.format("%s(%s)", stopTime, stopSecStr));
    }

    /**
     * Opens a 24-hour picker preset to the current hour and minute, then adjusts its start through
     * setMinTime before showing it.
     */
    public void showTimeChoice() {
        Calendar calendar = Calendar.getInstance();
        timeDialog = TimePickerDialog.newInstance(this,
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), true);
        setMinTime();
        timeDialog.setTitle("预计停车时长");
        timeDialog.vibrate(false);
        timeDialog.show(getFragmentManager(), "");
    }

    /**
     * Shifts the picker's start two hours ahead of now. At 14:30 it passes 16:30. At any 22:xx it
     * passes the current time unchanged. In the last branch the hour is 23 (the only value left),
     * so offertMinute is 1 and 23:15 becomes 1:15.
     */
    public void setMinTime() {
        if (timeDialog != null) {
            Calendar calendar = Calendar.getInstance();
            if (calendar.get(Calendar.HOUR_OF_DAY) < 22) {
                timeDialog.setStartTime(calendar.get(Calendar.HOUR_OF_DAY) + 2, calendar.get(Calendar.MINUTE));
            } else if (calendar.get(Calendar.HOUR_OF_DAY) == 22) {
                timeDialog.setStartTime(calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE));
            } else {
                int offertMinute = calendar.get(Calendar.HOUR_OF_DAY) == 23 ? 1 : 2;
                timeDialog.setStartTime(offertMinute, calendar.get(Calendar.MINUTE));
            }
        }
    }

    /**
     * Builds the picked time on today's date and rolls it to tomorrow if it is not more than two
     * hours after now. The duration is that end minus now, plus 60 seconds. Example: at 10:00,
     * picking 11:00 gives tomorrow 11:00, so stopSec = 25·3600 + 60 = 90060. Picking 13:00 stays
     * today, so stopSec = 10860.
     */
    @Override
    public void onTimeSet(RadialPickerLayout radialPickerLayout, int hourOfDay, int minute, int second) {
        Calendar calendarNow = Calendar.getInstance(Locale.CHINA);
        Calendar calendarSelect = Calendar.getInstance(Locale.CHINA);
        calendarSelect.set(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH),
                calendarNow.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);

        if (calendarSelect.getTimeInMillis() <= calendarNow.getTimeInMillis() + 2 * 3600 * 1000) {
            // The time is shifted a whole day before the fields are set, so the year, month and
            // day read on the next line already belong to tomorrow.
            calendarNow.setTimeInMillis(calendarNow.getTimeInMillis() + 24 * 3600 * 1000);
        }
        calendarNow.set(calendarNow.get(Calendar.YEAR), calendarNow.get(Calendar.MONTH),
                calendarNow.get(Calendar.DAY_OF_MONTH), hourOfDay, minute, second);
        long endTime = calendarNow.getTimeInMillis() / 1000;
        stopSec = endTime - System.currentTimeMillis() / 1000 + 60;
        // Durations under 7200 seconds are rejected with an error toast instead of updating the
        // labels.
        if (stopSec < 2 * 3600) {
            showBigErrorToast("最短2小时");
        } else {
            String stopTime = StringUtill.calculateStopTime(stopSec);
            readEnd.setText(String.format("%s(%s)", endTime, stopTime));
            // Redraws the begin and end labels from the new stopSec.
            setTime();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes route the results. A car pick reads the car id (-1 when missing) and the
        // plate. Returning from the car manager fetches the order car again. Returning from the
        // booking detail screen forwards a non-zero code and finishes. Request code 2 forwards any
        // code and finishes.
        switch (requestCode) {
            case Constant.REQUSER.REQUSET_SELECT_CAR:
                if (resultCode == Constant.RESULT.RESULT_CODE_SELECTED) {
                    selectedCarId = data.getIntExtra(Constant.KEY.EXTRA_SELECTED_CAR_ID, -1);
                    selectedLicensePlate = data.getStringExtra(Constant.KEY.EXTRA_SELECTED_LICENSE_PLATE);
                    readyCar.setText(selectedLicensePlate);
                }
                break;
            case Constant.REQUSER.REQUSET_ADD_CAR_CHOICE:
                presenter.doGetOrderCar();
                break;
            case Constant.REQUSER.REQUSET_VIEW_ORDER_LOCK:
                if (resultCode != 0) {
                    setResultCode(resultCode);
                }
                finish();
                break;
            case 2:
                setResult(resultCode);
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            // Both car views open the same picker.
            case R.id.ready_car:
            case R.id.ready_add_car:
                selectCar();
                break;
            case R.id.ready_end_layout:
                showTimeChoice();
                break;
            case R.id.ready_commit:
                // The analytics event and the lock request happen only after the park and car
                // checks pass.
                if (checkBaseInfo()) {

                    eventReadyOrder(selectedLicensePlate);
                    presenter.doOrderLock();
                }
                break;
            case R.id.show_licence:
                showLicenceDialog(false);
                break;
        }
    }

    /**
     * Shows a toast for the first missing item, the park and then the car, and returns true only
     * when the park is set and the car id is not negative.
     */
    public boolean checkBaseInfo() {
        if (selectedParkInfo == null) {
            showToast("请选择地车地点");
        } else if (selectedCarId < 0) {
            showToast("请选择车牌号");
        } else {
            return true;
        }
        return false;
    }

    /**
     * Recomputed from the clock on every call, so it is now + stopSec at the moment of the call
     * rather than the end shown when the labels were last drawn.
     */
    @Override
    public long getEndTimeSec() {
        return System.currentTimeMillis() / 1000 + stopSec;
    }

    @Override
    public long getCurTimeStamp() {
        return 0;
    }

    @Override
    public long getBeginTimeStamp() {
        // Current time in whole seconds, matching the start shown by setTime.
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Opens the car manager in choice mode under REQUSET_ADD_CAR_CHOICE, so on return the car is
     * fetched again from the presenter instead of being read from the result data.
     */
    private void selectCar() {
        Intent intent = new Intent(this, CarManagerActivity.class);
        intent.putExtra(Constant.KEY.EXTRA_VIEW_CAR_TASK, CarManagerActivity.TASK_CHOICE);
        startActivityForResult(intent, Constant.REQUSER.REQUSET_ADD_CAR_CHOICE);
    }

    /**
     * Sends a MobclickAgent event with the same map shape as eventReadyOrder, but under the
     * orderLock id. It is fired after a successful lock.
     */
    private void eventOrderLockSuccess(String licence_plate) {
        HashMap<String, String> event = new HashMap<String, String>();
        event.put("type", "orderLock");
        event.put("licence_plate", licence_plate);
        MobclickAgent.onEvent(this, "orderLock", event);
    }

    private void eventReadyOrder(String licence_plate) {
        HashMap<String, String> event = new HashMap<String, String>();
        event.put("type", "readyOrder");
        event.put("licence_plate", licence_plate);
        MobclickAgent.onEvent(this, "readyOrder", event);
    }

    @Override
    public int getCarID() {
        return selectedCarId;
    }

    /**
     * Needs selectedParkInfo to be non-null; checkBaseInfo ensures this before the commit path
     * calls the presenter.
     */
    @Override
    public int getPropertyID() {
        return selectedParkInfo.getId();
    }

    /**
     * Adopts the returned car as the selection and relabels the add button for changing cars.
     */
    @Override
    public void getOrderCarSuccess(GetOrderCarEntity getOrderCarEntity) {
        selectedCarId = getOrderCarEntity.getCarId();
        selectedLicensePlate = getOrderCarEntity.getLicence_plate();
        readyCar.setText(selectedLicensePlate);
        readyAddCar.setText("更换车辆");
    }

    /**
     * Resets the selection to id 0 with an empty plate and restores the placeholder and add
     * labels.
     */
    @Override
    public void getOrderCarFail() {
        selectedCarId = 0;
        selectedLicensePlate = "";
        readyCar.setText("请选择车辆");
        readyAddCar.setText("添加车辆");
    }

    @Override
    public void orderLockSuccess(OrderApplyInfo orderApplyInfo) {
        showBigSuccessToast("预定成功");
        turnToBookDetail(orderApplyInfo);
        eventOrderLockSuccess(orderApplyInfo.getLicence_plate());
    }

    /**
     * Opens the booking detail at page 0 under REQUSET_VIEW_ORDER_LOCK. It also sets RESULT_OK
     * with the order, so the caller gets the order when this screen closes. When the detail
     * returns, onActivityResult finishes this screen and first forwards any non-zero code.
     */
    public void turnToBookDetail(OrderApplyInfo orderApplyInfo) {
        if (orderApplyInfo != null) {
            Intent intent = new Intent(this, BookDetailActivity.class);
            intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO, orderApplyInfo);
            intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO_PAGE, 0);
            startActivityForResult(intent, Constant.REQUSER.REQUSET_VIEW_ORDER_LOCK);

            Intent data = new Intent();
            data.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO, orderApplyInfo);
            setResult(RESULT_OK, data);
        }
    }

    @Override
    protected void onDestroy() {
        // The receiver is unregistered before the base teardown, balancing regReceiver from
        // onCreate.
        unregisterReceiver(timeChangeReceiver);
        super.onDestroy();
    }
}
