/*
 * Shows one parking reservation and drives its payment, cancellation, navigation and periodic
 * refresh. The OrderApplyInfo from the arguments, later replaced by presenter callbacks, is
 * rendered by initShowInfo, which picks by status what SetupViewHolder and ExtraViewHolder show
 * and whether the host's timer runs. Each timer tick refreshes the holders and, once a deadline
 * passes, asks the presenter for a fresh reservation, which returns through checkHasDestine. A pay
 * click first sets task, then payServiceFee and PaySheetItemCall compute the amount in cents and
 * request a charge. The charge callback opens the payment screen, and payResult reports and
 * re-checks according to task.
 */
package com.evrivex.upark.ui.book;

import android.app.Activity;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.evrivex.upark.BuildConfig;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.common.StatisticsEvent;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.TimerRunner;
import com.evrivex.upark.custom.bomdia.BottomActionSheetDialog;
import com.evrivex.upark.custom.bomdia.OnSheetItemClickListener;
import com.evrivex.upark.custom.bomdia.SheetItemColor;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.Space;
import com.evrivex.upark.presenter.impl.BookDetailPresenter;
import com.evrivex.upark.ui.ParkOutSuccessActivity;
import com.evrivex.upark.ui.common.BaseActivity;
import com.evrivex.upark.ui.common.fragment.BaseFragment;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.ui.navigation.AmapNavigation;
import com.evrivex.upark.view.IBookDetailView;
import com.umeng.analytics.MobclickAgent;

/**
 * onClick and onLongClick also handle ids not bound in this class, such as book_cancel and the
 * coupon buttons, because this fragment is passed as a listener to ExtraViewHolder.
 */
public class BookFragment extends BaseFragment implements TimerRunner.OnTimerChangeCallBack, IBookDetailView, View.OnLongClickListener {
    /**
     * These are the values of task, set in onClick before payServiceFee and read back by
     * PaySheetItemCall and payResult to tell which payment a result belongs to.
     */
    public static final int JOB_PAY_SERVICE_FEE = 0X00;
    public static final int JOB_PAY_PARK = 0X01;

    @Bind(R.id.parking_extend)
    TextView parkingExtend;
    @Bind(R.id.parking_navigation)
    TextView parkingNavigation;
    @Bind(R.id.parking_name)
    TextView parkingName;
    @Bind(R.id.parking_no)
    TextView parkingNo;
    @Bind(R.id.setup_content_layout)
    LinearLayout setupContentLayout;
    @Bind(R.id.parking_licence_plate)
    TextView parkingLicencePlate;
    @Bind(R.id.book_extra_layout)
    LinearLayout bookExtraLayout;
    @Bind(R.id.parking_current_time)
    TextView parkingCurrentTime;
    /**
     * The reservation being shown, replaced whenever setOrderApplyInfo or checkHasDestine delivers
     * a new one.
     */
    private OrderApplyInfo orderApplyInfo;
    private SetupViewHolder setupViewHolder;
    private ExtraViewHolder extraViewHolder;
    private BookDetailPresenter presenter;
    //从主页进入详情
    private boolean isView = false;

    /**
     * Listener supplied by the host for timer start and stop, expiry and no-reservation events.
     * start, stop and the status-1 expiry path check it for null before use.
     */
    private OnOrderLockTimeChange timeChange;
    //刷新时间
    private long refreshTime;

    /**
     * Defaults to 0, which is JOB_PAY_SERVICE_FEE, until a pay click sets it.
     */
    private int task;

    /**
     * The arguments carry the reservation and the from-home flag so both survive fragment
     * re-creation. onCreate reads them back under the same keys.
     */
    public static BookFragment getInstance(OrderApplyInfo orderApplyInfo, boolean isView) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(Constant.KEY.EXTRA_USERLOCK, orderApplyInfo);
        bundle.putBoolean(Constant.KEY.EXTRA_DETAIL_VIEW, isView);

        BookFragment bookFragment = new BookFragment();
        bookFragment.setArguments(bundle);
        return bookFragment;
    }

    public void setTimeChange(OnOrderLockTimeChange timeChange) {
        this.timeChange = timeChange;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must be non-null here, so the fragment has to be built through getInstance.
        Bundle bundle = getArguments();
        orderApplyInfo = bundle.getParcelable(Constant.KEY.EXTRA_USERLOCK);
        isView = bundle.getBoolean(Constant.KEY.EXTRA_DETAIL_VIEW);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_book, container, false);
        // init runs on every view creation, so the presenter and both holders are rebuilt each
        // time the view is re-created.
        init();
        return mView;
    }


    @Override
    protected void init() {
        super.init();

        // The presenter is given this fragment as its IBookDetailView, so its results come back
        // through the callback methods below.
        presenter = new BookDetailPresenter(getActivity(), this);
        initPresenter(presenter);

        // Both holders wrap bound layouts and must exist before initShowInfo, which calls into
        // them.
        setupViewHolder = new SetupViewHolder(setupContentLayout, getResources());
        extraViewHolder = new ExtraViewHolder(bookExtraLayout, this);

        parkingExtend.setOnClickListener(this);
        parkingNavigation.setOnClickListener(this);

        // Renders the reservation from the arguments. A null reservation leaves the bound views
        // untouched.
        initShowInfo(orderApplyInfo);
    }

    /**
     * Replaces the shown reservation from outside. It needs the views and holders that init
     * creates, because initShowInfo writes to them.
     */
    public void setOrderApplyInfo(OrderApplyInfo orderApplyInfo) {
        this.orderApplyInfo = orderApplyInfo;
        initShowInfo(orderApplyInfo);
    }

    /**
     * Status decides three things: which holder states apply, whether the host timer runs (started
     * for 1, 7 and 2, stopped for 3 and 4), and extras such as the fee button and navigation
     * visibility for status 1 and the coupon request for status 2. Any other status only fills the
     * header fields.
     */
    public void initShowInfo(OrderApplyInfo info) {
        if (info != null) {
            Space space;
            // The space comes from getSpace when present, else from getSpaceInfo. The navigation
            // click uses the same fallback.
            if (info.getSpace() == null) {
                space = info.getSpaceInfo();
            } else {
                space = info.getSpace();
            }

            parkingName.setText(space.getName());
            // Example: level B2 and number 15 read "B2层(区)15号车位".
            parkingNo.setText(String.format("%s层(区)%s号车位", space.getLevel(), space.getNo()));
            parkingLicencePlate.setText(info.getLicence_plate());
            parkingCurrentTime.setText(StringUtill.formatTimeByYear(info.getMatch()));

            switch (info.getStatus()) {
                case 1:
                    start();
                    setupViewHolder.stateUnin(info);
                    extraViewHolder.stateUnin(info);
                    initPaidServiceShow();
                    parkingNavigation.setVisibility(View.VISIBLE);
                    break;
                case 7:
                    start();
                    setupViewHolder.statePaid(info);
                    // Status 7 runs refreshPaid once at render time, as onTimeChange does on each
                    // tick, so the counters are filled before the first tick.
                    setupViewHolder.refreshPaid(orderApplyInfo);
                    extraViewHolder.statePaid(info);
                    break;
                case 2:
                    start();
                    setupViewHolder.stateIn(info);
                    extraViewHolder.stateIn(info);
                    parkingNavigation.setVisibility(View.GONE);
                    // The coupon count arrives later through getCouponAmountSuccess, which hands
                    // it to the extra holder.
                    presenter.doGetCouponAmount(orderApplyInfo.getLockInfo().getProperty_id(), info.getLicence_plate());
                    break;
                case 3:
                    stop();
                    setupViewHolder.stateOut(info);
                    extraViewHolder.stateOut(info);
                    break;
                case 4:
                    stop();
                    setupViewHolder.stateExpire(info);
                    extraViewHolder.stateExpire();
                    break;
            }
        }
    }

    /**
     * start and stop only forward to the host listener. The timer lives outside this fragment, and
     * without a listener these calls do nothing.
     */
    public void start() {
        if (timeChange != null) {
            timeChange.start();
        }
    }

    public void stop() {
        if (timeChange != null) {
            timeChange.stop();
        }
    }

    /**
     * A service_paid value of 0 shows the fee button; any other value hides it.
     */
    public void initPaidServiceShow() {
        if (orderApplyInfo.getService_paid() == 0) {
            parkingExtend.setVisibility(View.VISIBLE);
        } else {
            parkingExtend.setVisibility(View.GONE);
        }
    }

    /**
     * Each tick may first trigger a reservation re-check, then refreshes the holders for statuses
     * 1, 2 and 7. Other statuses do nothing here.
     */
    @Override
    public void onTimeChange() {
        isNeedToRefresh();
        switch (orderApplyInfo.getStatus()) {
            case 1:
                // A true result from refreshUnin is passed on to the host as onOrderLockExpire.
                boolean isExpire = setupViewHolder.refreshUnin(orderApplyInfo);
                if (isExpire && timeChange != null) {
                    timeChange.onOrderLockExpire();
                }
                break;
            case 2:
                setupViewHolder.refreshIn(orderApplyInfo);
                extraViewHolder.stateInExpireOut(orderApplyInfo);
                break;
            case 7:
                setupViewHolder.refreshPaid(orderApplyInfo);
                setupViewHolder.refreshIn(orderApplyInfo);
                extraViewHolder.refreshPaid(orderApplyInfo);
                break;
        }
    }

    //获取优惠卷数量回调
    @Override
    public void getCouponAmountSuccess(int totalAmount) {
        extraViewHolder.initCouponShow(totalAmount, this, this);
    }


    //获取第一次刷新时间
    public void getFirstRefreshTime() {
        // Seeds refreshTime in epoch seconds. Status 1 uses the reservation's effect time, and
        // statuses 7 and 2 use now plus 240 seconds. Statuses 3 and 4 stop the timer and leave
        // refreshTime unchanged.
        switch (orderApplyInfo.getStatus()) {
            case 1:
                refreshTime = orderApplyInfo.getEffect();
                break;
            case 7:
            case 2:
                refreshTime = System.currentTimeMillis() / 1000 + 4 * 60;
                break;
            case 3:
                //已经出场了就不用刷新
                stop();
                break;
            case 4:
                //如果已经是过期的,就也不用刷新啦
                stop();
                break;
        }
    }

    /**
     * A refreshTime of zero or below means it has not been seeded yet. Once seeded, a tick after
     * the deadline calls doDestineCheck and pushes the deadline 240 seconds ahead.
     */
    public void isNeedToRefresh() {
        if (refreshTime <= 0) {
            getFirstRefreshTime();
        } else {
            if (refreshTime < System.currentTimeMillis() / 1000) {
                presenter.doDestineCheck();
                // Example: refreshTime 1000 and now 1001 triggers a check and sets refreshTime to
                // 1241.
                refreshTime = System.currentTimeMillis() / 1000 + 4 * 60;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The host is asked to end ticks before the holders release their resources, and the base
        // teardown runs last.
        stop();
        extraViewHolder.onDestroy();
        setupViewHolder.onDestroy();
        super.onDestroyView();
    }

    @Override
    public boolean onLongClick(View v) {
        // A long press on the coupon buttons removes all coupons or applies all of them. Returning
        // false leaves the event unconsumed, so the framework may still deliver a click
        // afterwards.
        switch (v.getId()) {
            case R.id.parking_coupons_reduce:
                extraViewHolder.couponReduceAll(orderApplyInfo);
                break;
            case R.id.parking_coupons_addition:
                extraViewHolder.couponAdditionAll(orderApplyInfo);
                break;
        }
        return false;
    }

    //获取支付信息成功回调
    @Override
    public void getPayChargeSuccess(BaseEntity entity, String charge) {
        // A non-null entity is a direct server answer read by its error code. SUCCESS opens the
        // pay-success screen, code 5 sets RESULT_ORDER_LOCK_NO and closes the activity, and any
        // other code shows a toast. A null entity means the charge string must be paid on the
        // payment screen.
        if (entity != null) {
            switch (entity.getError()) {
                case Constant.ERROR.SUCCESS:
                    turnToBookPay();
                    showBigSuccessToast(entity.getDesc());
                    break;
                case 5:
                    setResult(Constant.RESULT.RESULT_ORDER_LOCK_NO);
                    getActivity().finish();
                    showBigErrorToast(entity.getDesc());
                    break;
                default:
                    showBigErrorToast(entity.getDesc());
            }
        } else {                        //跳转付款页面
            Intent intent = new Intent();
            String packageName = BuildConfig.APPLICATION_ID;
            // The payment screen is addressed by class name within this application id, and the
            // charge goes under the key that screen reads. Its outcome returns to onActivityResult
            // under REQUEST_CODE_PAYMENT.
            ComponentName componentName = new ComponentName(packageName, "com.evrivex.upark.wxapi.WXPayEntryActivity");
            intent.setComponent(componentName);
            intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
            startActivityForResult(intent, Constant.REQUSER.REQUEST_CODE_PAYMENT);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The pay-success screen's return always triggers a re-check, whatever its result code.
        // The payment screen's return is read only on RESULT_OK, from the pay_result extra.
        switch (requestCode) {
            case Constant.REQUSER.REQUEST_VIEW_BOOK_PAID:
                //重新刷新预定信息
                presenter.doDestineCheck();
                break;
            case Constant.REQUSER.REQUEST_CODE_PAYMENT:
                if (resultCode == Activity.RESULT_OK) {
                    String result = data.getExtras().getString("pay_result");
                    if (result != null) {
                        payResult(result);
                    }
                }
                break;
        }
    }

    public void payResult(String result) {
        // Result strings other than success, invalid, cancel and fail fall through the switch
        // without any message.
        if (!TextUtils.equals(result, "success")) {
            switch (result) {
                case "invalid":
                    showBigErrorToast("未安装支付应用");
                    break;
                case "cancel":
                    showBigErrorToast("取消支付");
                    break;
                case "fail":
                    showBigErrorToast("支付失败");
                    break;
            }
        } else {
            // On success both jobs show a toast, and the parking job also reports the total in
            // cents and opens the pay-success screen. Either way a re-check follows.
            switch (task) {
                case JOB_PAY_SERVICE_FEE:
                    showBigSuccessToast("支付成功");
                    //统计,支付服务费
                    StatisticsEvent.onEventPayServiceFee(getActivity(), orderApplyInfo.getServiceFee());
                    break;
                case JOB_PAY_PARK:
                    showBigSuccessToast("支付成功");

                    // Example: charge 12 and service fee 3 give 1200 + 300 = 1500 cents.
                    int amount = orderApplyInfo.getParking().getCharge() * 100;
                    amount += orderApplyInfo.getServiceFee() * 100;

                    //统计,支付停车费
                    StatisticsEvent.onEventPayPark(getActivity(), amount);
                    turnToBookPay();
                    break;
            }
            presenter.doDestineCheck();
        }

    }

    /**
     * isView is forwarded to the pay-success screen. Its return lands in onActivityResult under
     * REQUEST_VIEW_BOOK_PAID and triggers a re-check.
     */
    public void turnToBookPay() {
        Intent intent = new Intent(getActivity(), PaySuccessActivity.class);
        intent.putExtra(Constant.KEY.EXTRA_DETAIL_VIEW, isView);
        startActivityForResult(intent, Constant.REQUSER.REQUEST_VIEW_BOOK_PAID);
    }

    //获取预订信息回调
    @Override
    public void checkHasDestine(OrderApplyInfo info) {
        // The presenter's re-check result replaces the held reservation and is re-rendered. This
        // is how ticks, payments and returns refresh the screen.
        orderApplyInfo = info;
        initShowInfo(info);
    }

    //没有预定信息回调
    @Override
    public void checkNoDestine() {
        // With no reservation on the server, RESULT_ORDER_LOCK_NO is reported to the caller and
        // the activity closes.
        getActivity().setResult(Constant.RESULT.RESULT_ORDER_LOCK_NO);
        showBigErrorToast("没有预定信息!");
        getActivity().finish();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.parking_extend:   //服务费
            case R.id.parking_pay_layout:   //支付停车费
                // Both fee buttons share one path. Below status 2 with the service fee unpaid, it
                // pays the service fee; at status 2 it pays parking; otherwise nothing happens.
                // task is set first because the sheet callback and payResult read it later.
                if (orderApplyInfo.getStatus() < 2 && orderApplyInfo.getService_paid() == 0) {
                    task = JOB_PAY_SERVICE_FEE;
                    payServiceFee("支付服务费");     //支付服务费
                } else if (orderApplyInfo.getStatus() == 2) {
                    task = JOB_PAY_PARK;
                    payServiceFee("支付停车费");         //支付停车费
                }
                break;
            case R.id.parking_navigation:       //导航
                Space space = orderApplyInfo.getSpace();
                if (space == null) {
                    space = orderApplyInfo.getSpaceInfo();
                }
                // The coordinates pass through a LatLng only to be read back as latitude and
                // longitude for the navigation call.
                LatLng latLng = new LatLng(space.getLat(), space.getLng());
                AmapNavigation navigation = new AmapNavigation(getActivity(), this);
                navigation.nativationTo(latLng.latitude, latLng.longitude);
                break;
            case R.id.book_cancel:
                if (orderApplyInfo != null) {
                    askCancelOrder();
                }
                break;
            case R.id.parking_coupons_reduce:   //减少优惠卷数
                extraViewHolder.couponReduce(orderApplyInfo);
                break;
            case R.id.parking_coupons_addition: //增加优惠卷数
                extraViewHolder.couponAddition(orderApplyInfo);
                break;
        }
    }

    //选择提示
    public void askCancelOrder() {
        // Only the positive button cancels, using the reservation id. The answer comes back as
        // cancelOrderLockSuccess or cancelOrderLockFailed.
        DialogInterface.OnClickListener dialogOnclicListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        presenter.doCancelOrderLock(orderApplyInfo.getId());
                        break;
                }
            }
        };
        showAlertDialog(dialogOnclicListener, new String[]{"提示", "取消预定,如果您支付了服务费,将不会退还,确定要取消预定吗?", "确定", "不了"});
    }

    //计算应付金额,需要付款时弹出支付方式选择
    public void payServiceFee(String title) {
        // Amounts are in cents. The base is the parking charge plus the service fee when a parking
        // record exists, else the service fee alone. Coupons are subtracted only when their total
        // does not exceed that base. Example: charge 10, fee 2 and a coupon total of 5 give 1200 −
        // 500 = 700.
        int couponAmount = extraViewHolder.getCouponTotalAmount() * 100;
        int amount;
        if (orderApplyInfo.getParking() != null) {
            amount = (orderApplyInfo.getParking().getCharge() + orderApplyInfo.getServiceFee()) * 100;
        } else {
            amount = orderApplyInfo.getServiceFee() * 100;
        }
        if (couponAmount <= amount) {
            amount = amount - couponAmount;
        }
        // A zero total skips the method sheet and requests the charge directly on Alipay, for
        // parking on the parking record's id as payPark does.
        if (amount == 0) {
            presenter.getPayCharge(task == JOB_PAY_PARK ? orderApplyInfo.getParking().getId() : orderApplyInfo.getId(), Constant.PAY.PAY_ALIPAY, amount, extraViewHolder.getCouponTotalAmount() * 100);
        } else {
            // For a nonzero total the user picks a method. Item ids 1 and 2 come back as which in
            // PaySheetItemCall, and the reservation is passed along as the tag.
            PaySheetItemCall call = new PaySheetItemCall();

            BottomActionSheetDialog alert = new BottomActionSheetDialog(getActivity());
            alert.addSheetItem("支付宝支付", 1, SheetItemColor.Blue, call, orderApplyInfo);
            alert.addSheetItem("微信支付", 2, SheetItemColor.Blue, call, orderApplyInfo);
            alert.builder().setTitle(title).show();
        }
    }

    /**
     * Routes the sheet choice by task and ignores a null tag. In both helpers a which of 2 selects
     * PAY_WXPAY, and any other value keeps PAY_ALIPAY.
     */
    public class PaySheetItemCall implements OnSheetItemClickListener {

        @Override
        public void onClick(int which, Object tag) {
            if (tag != null) {
                switch (task) {
                    case JOB_PAY_SERVICE_FEE:       //服务费
                        payServiceFee(which, (OrderApplyInfo) tag);
                        break;
                    case JOB_PAY_PARK:               //支付停车费
                        payPark(which, (OrderApplyInfo) tag);
                        break;
                }
            }
        }

        /**
         * Charges only the service fee, on the reservation id, with no coupon deduction. The
         * amount is sent as a string in cents.
         */
        public void payServiceFee(int which, OrderApplyInfo orderApplyInfo) {
            int orderId = orderApplyInfo.getId();
            int amount = orderApplyInfo.getServiceFee() * 100;
            String chanel = Constant.PAY.PAY_ALIPAY;
            switch (which) {
                case 2:
                    chanel = Constant.PAY.PAY_WXPAY;
                    break;
            }
            presenter.getServiceCharge(orderId, chanel, String.valueOf(amount));
        }

        public void payPark(int which, OrderApplyInfo orderApplyInfo) {
            // Charges against the parking record's id. With no parking charge, only an unpaid
            // service fee is charged, or a toast is shown if it is already paid. With a charge, an
            // unpaid fee is added and the coupon total in cents is sent. Example: charge 8 plus an
            // unpaid fee of 2 gives 1000.
            int orderId = orderApplyInfo.getParking().getId();
            String chanel = Constant.PAY.PAY_ALIPAY;
            switch (which) {
                case 2:
                    chanel = Constant.PAY.PAY_WXPAY;
                    break;
            }
            int amount = orderApplyInfo.getParking().getCharge() * 100;
            if (amount <= 0) {
                if (orderApplyInfo.getService_paid() == 0) {
                    //支付服务费
                    amount = orderApplyInfo.getServiceFee() * 100;
                    presenter.getServiceCharge(orderId, chanel, amount + "");
                } else {
                    showToast("已支付服务费");
                }
            } else {
                orderId = orderApplyInfo.getParking().getId();

                if (orderApplyInfo.getService_paid() == 0) {
                    amount = amount + orderApplyInfo.getServiceFee() * 100;
                }

                presenter.getPayCharge(orderId, chanel, amount, extraViewHolder.getCouponTotalAmount() * 100);
            }
        }
    }

    @Override
    public void cancelOrderLockSuccess() {
        showToast("取消成功");
        // When opened from home (isView), the map screen opens instead of a result code being set;
        // otherwise RESULT_ORDER_LOCK_CANCEL tells the caller. The activity closes in both cases.
        if (isView) {       //从主页进入的
            startActivity(MapActivity.class, null);
        } else {
            getActivity().setResult(Constant.RESULT.RESULT_ORDER_LOCK_CANCEL);
        }
        getActivity().finish();
    }

    @Override
    public void cancelOrderLockFailed() {
        // A failure still sets RESULT_ORDER_LOCK_CANCEL and closes the screen.
        getActivity().setResult(Constant.RESULT.RESULT_ORDER_LOCK_CANCEL);
        showBigErrorToast("取消失败");
        getActivity().finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end pair with onResume and onPause, so analytics timing covers only the
        // periods when the page is visible.
        MobclickAgent.onPageStart("BookFragment");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("BookFragment");
    }

    //车辆入场
    public void actionInput(String licence_plate) {
        // The reservation and its plate must be non-null here. When this car enters, a re-check
        // runs and RESULT_ORDER_LOCK_CAR_IN is reported. Any other plate only reports a change and
        // shows a snackbar.
        if (orderApplyInfo.getLicence_plate().equals(licence_plate)) {
            presenter.doDestineCheck();
            setResult(Constant.RESULT.RESULT_ORDER_LOCK_CAR_IN);
        } else {        //如果没有这个车在入场,就提示一下已经有车入场了把
            setResult(Constant.RESULT.RESULT_PARKING_CAR_CHANGE);
            showSnackBar(String.format("车辆%s已入场", licence_plate));
        }
    }

    //车辆出场
    public void actionOutput(String licence_plate, long timestamp) {
        // With no reservation held nothing happens. When this car leaves, the exit-success screen
        // opens, RESULT_ORDER_LOCK_OUT is reported and the host is told no reservation remains.
        if (orderApplyInfo != null) {
            if (!TextUtils.equals(licence_plate, orderApplyInfo.getLicence_plate())) {        //出场的不是这个车,就提示一下有车出场了
                setResult(Constant.RESULT.RESULT_PARKING_CAR_CHANGE);
                showSnackBar(String.format("车辆%s已出场", licence_plate));
            } else {        //如果出场的是这个车,就跳转出场成功页面
                Intent intent = new Intent(getActivity(), ParkOutSuccessActivity.class);
                intent.putExtra(Constant.KEY.EXTRA_LICENCE_PLATE, licence_plate);
                intent.putExtra(Constant.KEY.EXTRA_JOB, ParkOutSuccessActivity.JOB_BOOK_OUT);
                startActivity(intent);
                setResult(Constant.RESULT.RESULT_ORDER_LOCK_OUT);
                timeChange.onNoOrderLock();
            }
        }
    }

    /**
     * Result codes reach the host through BaseActivity.setResultCode, so the hosting activity must
     * be a BaseActivity.
     */
    public void setResult(int result) {
        ((BaseActivity) getActivity()).setResultCode(result);
    }
}
