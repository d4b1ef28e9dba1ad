/*
 * Shows one parking order and lets the user pay for it. The order comes either from the intent or
 * from a plate lookup through the presenter. showParkInfo and tempStop sort the order into a
 * free-time, charged, or paid/left state and pass it to the setup and extra view holders. A
 * TimerRunner then calls onTimeChange, which redraws the running time and, through isNeedToRefresh
 * and freshTime, asks the presenter for the order again. parkInfoEntity is shared by every path
 * and is replaced on each presenter answer. Clicks adjust coupons and start payment, whose result
 * comes back through getPayChargeSuccess or onActivityResult.
 */
package com.evrivex.upark.ui.park;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.BuildConfig;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.TimerRunner;
import com.evrivex.upark.custom.bomdia.BottomActionSheetDialog;
import com.evrivex.upark.custom.bomdia.OnSheetItemClickListener;
import com.evrivex.upark.custom.bomdia.SheetItemColor;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.model.entity.socket.ParkByCarEntity;
import com.evrivex.upark.presenter.impl.ParkDetailPresenter;
import com.evrivex.upark.ui.ParkOutSuccessActivity;
import com.evrivex.upark.ui.book.PaySuccessActivity;
import com.evrivex.upark.ui.common.InOutputBaseActivity;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.view.IParkDetailView;

public class ParkDetailActivity extends InOutputBaseActivity implements IParkDetailView, TimerRunner.OnTimerChangeCallBack, View.OnLongClickListener {
    @Bind(R.id.parking_name)
    TextView parkingName;
    @Bind(R.id.parking_licence_plate)
    TextView parkingLicencePlate;
    @Bind(R.id.parking_current_time)
    TextView parkingCurrentTime;
    @Bind(R.id.setup_content_layout)
    LinearLayout setupContentLayout;
    @Bind(R.id.layout_extra_layout)
    LinearLayout layoutExtraLayout;
    /**
     * Seconds added to the current time to schedule the next re-query once the order is past its
     * free period.
     */
    public static final int EXPIRE_TIME = 240;
    private Menu menu;
    /**
     * Epoch seconds of the next automatic re-query; it starts at 0, which makes the first tick
     * compute it instead of querying.
     */
    private long freshTime;
    private ParkInfoEntity parkInfoEntity;
    /**
     * Cleared by tempStop for paid or departed orders, so a menu built afterwards gets no refresh
     * item.
     */
    private boolean isCreateMenu = true;
    /**
     * Read from the intent; it decides whether back goes to the map and is passed on to the
     * pay-success screen.
     */
    private boolean isView;
    private TimerRunner runner;
    private SetupViewHolder setupViewHolder;
    private ExtraViewHolder extraViewHolder;
    private ParkDetailPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist before setContentView, which receives it.
        presenter = new ParkDetailPresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_park, presenter);
    }

    @Override
    public void init() {
        super.init();
        isView = getIntent().getBooleanExtra(Constant.KEY.EXTRA_DETAIL_VIEW, false);
        parkInfoEntity = getIntent().getParcelableExtra(Constant.KEY.EXTRA_PARK_INFO);
        // Without an entity, only a plate lookup starts here; its answer is shown with the same
        // runner and view holders.
        runner = new TimerRunner(this);
        // The holders wrap views bound by the layout and must exist before showParkInfo or any
        // presenter answer reaches them.
        extraViewHolder = new ExtraViewHolder(layoutExtraLayout, this);
        setupViewHolder = new SetupViewHolder(setupContentLayout, getResources());
        if (parkInfoEntity == null) {
            // With neither an entity nor a plate, nothing is loaded.
            String licence_plate = getIntent().getStringExtra(Constant.KEY.EXTRA_LICENCE_PLATE);
            if (licence_plate != null) {
                presenter.doParkByCar(licence_plate);
            }
        } else {
            showParkInfo(parkInfoEntity);
            parkingName.setText(parkInfoEntity.getPropertyName());
            parkingCurrentTime.setText(String.format("停入时间 - %s", StringUtill.formatTimeByYear(parkInfoEntity.getBegin())));
            parkingLicencePlate.setText(parkInfoEntity.getLicence_plate());
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The old entity stays on screen until the new answer arrives in getCurrentParkingSuccess.
        String licence_plate = intent.getStringExtra(Constant.KEY.EXTRA_LICENCE_PLATE);
        if (licence_plate != null) {
            presenter.doParkByCar(licence_plate);
        }
    }


    public void freeTime(ParkInfoEntity entity) {
        setupViewHolder.freeTime(entity);
        extraViewHolder.freeTime(entity);
    }

    public void stopTime(ParkInfoEntity entity) {
        setupViewHolder.stopTime(entity);
        extraViewHolder.stopTime(entity);
    }

    public void leaveTime(ParkInfoEntity entity) {
        // Example with begin 1000 and free time 900: end 1500 is below 1900, so freeTimeOut runs.
        // End 2500 stops the timer and shows hasLeave. End -1 (still parked) starts the timer and
        // shows the leave countdown.
        if (!((entity.getEnd() > 0) && (entity.getEnd() < (entity.getBegin() + entity.getFreeTime())))) {
            if (entity.getEnd() > 0) {
                runner.stop();
                extraViewHolder.hasLeave(entity);
                setupViewHolder.hasLeave(entity);
            } else {
                runner.start();
                setupViewHolder.leaveTime(entity);
                extraViewHolder.leaveTime(entity);
                parkingCurrentTime.setText(String.format("停入时间 - %s", StringUtill.formatTimeByYear(entity.getBegin())));
                initMenu(entity);
            }
        } else {
            extraViewHolder.freeTimeOut(entity);
            setupViewHolder.freeTimeOut(entity);
        }
    }

    public void initMenu(ParkInfoEntity entity) {
        // Only a paid order still parked hides the refresh item; the item is removed only if the
        // menu has already been created.
        if (entity.getIsPaid() == 1) {
            if (entity.getEnd() <= 0) {
                // 已支付未离开 隐藏刷新按钮,开启时间定时器
                runner.start();
                if (menu != null) {
                    menu.removeItem(R.id.park_refresh);
                    invalidateOptionsMenu();
                    supportInvalidateOptionsMenu();
                }
            }
        }
    }

    public void showParkInfo(ParkInfoEntity entity) {
        parkInfoEntity = entity;
        // A free time of -2 renders nothing, though parkInfoEntity is still replaced.
        switch (entity.getFreeTime()) {
            case -2: {
                break;
            }
            default:
                tempStop(entity);
        }
    }

    public void tempStop(ParkInfoEntity entity) {
        // 是否支付 0未支付
        if (entity.getIsPaid() == 0) {
            // begin is in epoch seconds, so start is the parked duration: now 10000 and begin 9400
            // give 600, which is the free branch when free time is 900 and end is negative.
            long start = System.currentTimeMillis() / 1000 - entity.getBegin();
            // 小于免费时长
            if (start < entity.getFreeTime() && entity.getEnd() < 0) {
                runner.start();
                freeTime(entity);
            }
            // 大于免费时长
            else if (start > entity.getFreeTime() && entity.getEnd() == -1) {
                runner.start();
                stopTime(entity);
            }
            // 已经停出
            else if (entity.getEnd() > 0) {
                // A departed order gets no refresh menu and goes through leaveTime.
                isCreateMenu = false;
                leaveTime(entity);
            } else {
                showBigErrorToast("订单状态错误");
                finish();
            }
        }
        //已支付
        else if (entity.getIsPaid() == 1) {
            isCreateMenu = false;
            leaveTime(entity);
        } else {
            showBigErrorToast("订单状态错误");
            finish();
        }
        // The coupon amount is fetched only for an unpaid, still-parked order with a charge; the
        // answer arrives in getCouponAmountSuccess.
        if (entity.getCharge() > 0) {
            if (entity.getIsPaid() == 0) {
                if (entity.getEnd() < 0) {
                    presenter.doGetCouponAmount(parkInfoEntity.getPropertyId(), entity.getLicence_plate());
                }
            }
        }
    }

    @Override
    public void onTimeChange() {
        // Each tick may first trigger a re-query, then redraws the running time for whichever
        // state the conditions below match, mirroring tempStop.
        isNeedToRefresh(parkInfoEntity);
        ParkInfoEntity infoEntity = parkInfoEntity;
        long start = System.currentTimeMillis() / 1000 - infoEntity.getBegin();
        if (start < infoEntity.getFreeTime() && infoEntity.getEnd() < 0 && parkInfoEntity.getIsPaid() == 0) {
            setupViewHolder.freshFreeTime(infoEntity);
        } else if (start > infoEntity.getFreeTime() && infoEntity.getEnd() == -1 && infoEntity.getIsPaid() == 0) {
            setupViewHolder.freshStopTime(infoEntity);
        } else if (infoEntity.getIsPaid() == 1 && infoEntity.getEnd() == -1) {
            // 时间到 剩余时间为负数
            long expirationTime = (infoEntity.getLeaveTime() + infoEntity.getPaidTime()) - (System.currentTimeMillis() / 1000);
            if (expirationTime < 0) {
                extraViewHolder.timeOut(expirationTime, infoEntity.getLeaveTime());
            }
            setupViewHolder.freshLeaveTime(infoEntity);
        }
    }

    @Override
    public void getCouponAmountSuccess(int amount) {
        extraViewHolder.initCouponShow(amount, this, this);
    }

    //刷新时间点
    public void getRefreshTime() {
        long timespan = parkInfoEntity.getTimespan();
        // 在免费时间之内不刷新 直接到达时间点刷新
        if ((timespan - parkInfoEntity.getFreeTime()) < 0) {
            freshTime = parkInfoEntity.getBegin() + parkInfoEntity.getFreeTime();
        } else {
            freshTime = (System.currentTimeMillis() / 1000) + EXPIRE_TIME;
        }
    }

    public void isNeedToRefresh(ParkInfoEntity entity) {
        //不需刷新
        if (freshTime <= 0) {
            // The first call only schedules; it does not query.
            getRefreshTime();
        } else {
            long time = System.currentTimeMillis() / 1000 - entity.getBegin();
            //时间未过 不刷新
            if (entity.getCharge() == 0 && time < entity.getFreeTime()) {
                freshTime = entity.getBegin() + entity.getFreeTime();
                return;
            }
            //需要刷新
            if (freshTime < (System.currentTimeMillis() / 1000) && !(freshTime <= 0)) {
                // Past the scheduled time, the order is queried by plate again and the next
                // refresh is scheduled.
                presenter.doParkByCar(entity.getLicence_plate());
                getRefreshTime();
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (isCreateMenu) {
            getMenuInflater().inflate(R.menu.menu_park, menu);
            this.menu = menu;
            return true;
        } else {
            return super.onCreateOptionsMenu(menu);
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.parking_coupons_reduce:
                extraViewHolder.couponReduce(parkInfoEntity);
                break;
            case R.id.parking_coupons_addition:
                extraViewHolder.couponAddition(parkInfoEntity);
                break;
            // A charge of 0 or -1 means the data isn't loaded and is ignored; the charge is scaled
            // by 100 (12 becomes 1200) before choicePayWay.
            case R.id.parking_pay_layout: {
                if (parkInfoEntity != null) {
                    int amount = parkInfoEntity.getCharge();
                    if (amount != 0 && amount != -1) { //未加载完数据不处理
                        amount = amount * 100;
                        choicePayWay(amount);
                    }
                }
                break;
            }
        }
    }

    @Override
    public boolean onLongClick(View view) {
        switch (view.getId()) {
            case R.id.parking_coupons_reduce:
                extraViewHolder.couponReduceAll(parkInfoEntity);
                break;
            case R.id.parking_coupons_addition:
                extraViewHolder.couponAdditionAll(parkInfoEntity);
                break;
        }
        return false;
    }

    public void choicePayWay(int charge) {
        // Coupons use the same ×100 scale. They are subtracted only when they don't exceed the
        // charge. Example: charge 1200 and coupons 1200 give 0, so the pay request goes out
        // directly; coupons 500 leave 700 and open the sheet.
        int couponTotalAmount = extraViewHolder.getCouponTotalAmount() * 100;
        int amount = charge;
        if (couponTotalAmount <= amount) {
            amount = amount - couponTotalAmount;
        }
        //优惠券抵消所有费用
        if (amount == 0) {
            presenter.getPayCharge(parkInfoEntity.getId(), Constant.PAY.PAY_ALIPAY, charge, extraViewHolder.getCouponTotalAmount() * 100);
        } else {
            PayChoiceSheetListener listener = new PayChoiceSheetListener();
            BottomActionSheetDialog alertDialog = new BottomActionSheetDialog(this);
            // Each sheet item hands parkInfoEntity back to the listener as its object argument.
            alertDialog.addSheetItem("支付宝支付", 0, SheetItemColor.Blue, listener, parkInfoEntity);
            alertDialog.addSheetItem("微信支付", 1, SheetItemColor.Blue, listener, parkInfoEntity);
            alertDialog.builder().setTitle("请选择支付方式").show();
        }


    }

    // 支付选择监听 传递结果
    private class PayChoiceSheetListener implements OnSheetItemClickListener {
        @Override
        public void onClick(int which, Object t) {
            ParkInfoEntity entity = (ParkInfoEntity) t;
            String payType = Constant.PAY.PAY_ALIPAY;
            switch (which) {
                //支付宝
                case 1:
                    payType = Constant.PAY.PAY_ALIPAY;
                    break;
                //微信
                case 2:
                    payType = Constant.PAY.PAY_WXPAY;
                    break;
            }
            // The presenter gets the full scaled charge and the scaled coupon total separately,
            // not the reduced amount from choicePayWay.
            int paid = entity.getCharge() * 100;
            int coupon = extraViewHolder.getCouponTotalAmount() * 100;
            presenter.getPayCharge(parkInfoEntity.getId(), payType, paid, coupon);
        }
    }


    @Override
    public void onBackPressed() {
        // Opened from a detail view, back goes to the map and closes this screen instead of
        // returning normally.
        if (isView) {
            startActivity(MapActivity.class, null);
            finish();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            case R.id.park_refresh:
                // A manual refresh re-queries by plate; the answer re-renders through
                // getCurrentParkingSuccess.
                presenter.doParkByCar(parkInfoEntity.getLicence_plate());
                break;
        }
        return true;
    }

    @Override
    public void getCurrentParkingSuccess(ParkByCarEntity entity) {
        // Each answer replaces parkInfoEntity and recomputes the state.
        showParkInfo(entity.getParkInfo());
    }

    @Override
    public void getCurrentParkingNo() {
        // Set before going back, so the caller can tell the car is gone.
        setResultCode(Constant.RESULT.RESULT_PARKING_CAR_NO);
        showBigSuccessToast("车辆已出场!");
        onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Stopping the runner prevents ticks after the activity is gone.
        if (runner != null) {
            runner.stop();
        }
        super.onDestroy();
    }

    @Override
    public void getPayChargeSuccess(BaseEntity entity, String charge) {
        // A non-null entity is a server answer: success opens the pay-success screen, error 5
        // closes this screen, and the description is shown in both cases.
        if (entity != null) {
            //0为表示支付成功
            switch (entity.getError()) {
                case Constant.ERROR.SUCCESS:
                    paySuccess();
                    break;
                case 5:
                    finish();
                    break;
            }
            //弹出返回信息
            showBigSuccessToast(entity.getDesc());
        }
        //为charge表示打开第三方app进行支付
        else {
            // A null entity means the charge string must be handed to the in-app payment screen,
            // whose result returns with REQUEST_CODE_PAYMENT.
            Intent intent = new Intent();
            String packageName = BuildConfig.APPLICATION_ID;
            // The component is built from the application id so it resolves inside this package.
            ComponentName componentName = new ComponentName(packageName, packageName + ".wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            startActivityForResult(intent, Constant.REQUSER.REQUEST_CODE_PAYMENT);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.REQUSER.REQUSET_PAY_VIEW:
                // Returning from the pay-success screen re-queries the order so the paid state is
                // shown.
                presenter.doParkByCar(parkInfoEntity.getLicence_plate());
                break;
            case Constant.REQUSER.REQUEST_CODE_PAYMENT:
                if (resultCode == RESULT_OK) {
                    // A missing result is ignored, and payResult ignores unknown values.
                    String result = data.getExtras().getString("pay_result");
                    if (result != null) {
                        payResult(result);
                    }
                }
                break;
        }
    }

    public void payResult(String result) {
        // Only "success" continues to the pay-success screen; the other known results just show a
        // message.
        switch (result) {
            case "success":
                showToast("支付成功,祝您停车愉快");
                paySuccess();
                break;
            case "fail":
                showBigErrorToast("支付失败");
                break;
            case "cancel":
                showBigErrorToast("取消支付");
                break;
            case "invalid":
                showBigErrorToast("未安装支付应用");
                break;
        }

    }

    public void paySuccess() {
        Intent intent = new Intent(this, PaySuccessActivity.class);
        intent.putExtra(Constant.KEY.EXTRA_DETAIL_VIEW, isView);
        startActivityForResult(intent, Constant.REQUSER.REQUSET_PAY_VIEW);
    }

    @Override
    public boolean isView() {
        return isView;
    }

    @Override
    public void actionOutput(String licence_plate, long outputTime) {
        // An output event is ignored until an order is loaded.
        if (parkInfoEntity != null) {
            if (!TextUtils.equals(licence_plate, parkInfoEntity.getLicence_plate())) {
                // A different car leaving only shows a notice.
                showSnackBar(String.format("车辆%s已出场", licence_plate));
            } else {
                Intent intent = new Intent(getApplicationContext(), ParkOutSuccessActivity.class);
                // The stay length is outputTime minus begin in seconds, e.g. 5000 - 1000 = 4000.
                intent.putExtra(Constant.KEY.EXTRA_STOP_TIME, outputTime - parkInfoEntity.getBegin());
                intent.putExtra(Constant.KEY.EXTRA_STOP_AMOUNT, parkInfoEntity.getPaidAmount());
                intent.putExtra(Constant.KEY.EXTRA_LICENCE_PLATE, licence_plate);
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void actionInput(String licence_plate, long stopTime) {
        // The base handling runs before the notice.
        super.actionInput(licence_plate, stopTime);
        showSnackBar(String.format("车辆%s已停入", licence_plate));
    }
}
