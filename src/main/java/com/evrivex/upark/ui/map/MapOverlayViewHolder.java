/*
 * Drives the controls laid over the map screen and turns their clicks into calls on the owning
 * MapBaseActivity and its presenter. Clicks check sign-in, distance and booking state before
 * opening the sign-in, booking or navigation flows, or before raising flags such as isTurnToPage
 * that are read after the presenter replies. The activity pushes state back through
 * hasBook/noBook, hasStop/reduceStop/additionStop, the zoom enable methods, the location and
 * compass callbacks and noInterNet. Hint bubbles fade in, then fade out through a shared Handler
 * after five seconds, and config flags keep one-time hints from returning.
 */
package com.evrivex.upark.ui.map;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evrivex.upark.common.Constant;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.BadgeView;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.ui.ReadyBookActivity;
import com.evrivex.upark.ui.book.BookDetailActivity;
import com.evrivex.upark.ui.common.BaseViewHolder;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.navigation.AmapNavigation;

/**
 * The class itself is the click listener for every control it registers, and onClick dispatches on
 * the view id.
 */
public class MapOverlayViewHolder extends BaseViewHolder implements View.OnClickListener{

    @Bind(R.id.map_marker_tv_address)
    TextView mapMarkerTvAddress;
    @Bind(R.id.map_marker_tv_distance)
    TextView mapMarkerTvDistance;
    @Bind(R.id.map_marker_book_img)
    TextView mapMarkerBookImg;
    @Bind(R.id.map_marker_tv_charge)
    TextView mapMarkerTvCharge;
    @Bind(R.id.map_marker_tv_remain)
    TextView mapMarkerTvRemain;
    @Bind(R.id.map_marker_btn_stop_detail)
    TextView mapMarkerBtnStopDetail;
    @Bind(R.id.map_marker_tv_address_detail)
    TextView mapMarkerTvAddressDetail;
    @Bind(R.id.map_marker_show)
    ImageView mapMarkerShow;
    @Bind(R.id.map_marker_detail_content)
    LinearLayout mapMarkerDetailContent;
    @Bind(R.id.map_markder_navi)
    RelativeLayout mapMarkerNavi;
    @Bind(R.id.map_markder_book)
    RelativeLayout mapMarkerBook;
    @Bind(R.id.map_has_book)
    ImageView mapHasBook;
    @Bind(R.id.map_has_stop)
    ImageView mapHasStop;
    @Bind(R.id.map_ibtn_zoomin)
    ImageButton mapIbtnZoomin;
    @Bind(R.id.map_ibtn_zoomout)
    ImageButton mapIbtnZoomout;
    @Bind(R.id.map_iv_compass)
    ImageView mapIvCompass;
    @Bind(R.id.map_my_location)
    ImageButton mapMyLocation;
    @Bind(R.id.map_tv_extra_location)
    TextView mapTvExtraLocation;
    @Bind(R.id.map_tv_extra_distance)
    TextView mapTvExtraDistance;
    @Bind(R.id.map_book_pop)
    TextView mapBookPop;
    @Bind(R.id.map_stop_pop)
    TextView mapStopPop;
    @Bind(R.id.map_no_internet)
    TextView mapNoInternet;

    @Bind(R.id.indoor_navigation)
    ImageView indoorNavigation;
    @Bind(R.id.indoor_book_pop)
    TextView indoorBookPop;

    /**
     * Both badges start as null and are created on first use by showStopBadge and showBookBadge.
     */
    private BadgeView stopBadge;
    private BadgeView bookBadge;
    /**
     * True while the detail panel is expanded. setGone and setVisibility keep it in step with the
     * panel's visibility.
     */
    private boolean isShow;
    private MapBaseActivity activity;
    /**
     * Count shown on the parking badge. reduceStop never lets it go below zero.
     */
    private int numStop;

    /**
     * Created in the constructor and used only to post the delayed hide of hint bubbles.
     */
    private Handler handler;
    /**
     * Set to true just before the presenter is asked for booking or parking data from the entry
     * icons. Others read it through isTurnToPage and clear it through setTurnToPage.
     */
    private boolean isTurnToPage;
    /**
     * Public flag raised before the presenter's destine check when indoor navigation is tapped, so
     * the reply can be told apart from the booking-icon path.
     */
    public boolean isTurnToIndoor;

    /**
     * Collapses the panel whatever its state, unlike setVisibility, which toggles.
     */
    public void setGone() {
        mapMarkerDetailContent.setVisibility(View.GONE);
        mapMarkerShow.setImageResource(R.mipmap.ic_map_show);
        isShow = false;
    }


    /**
     * Toggles the detail panel. The toggle icon shows the action a tap will take: ic_map_hidden
     * while expanded, ic_map_show while collapsed.
     */
    public void setVisibility() {
        if (isShow) {
            mapMarkerDetailContent.setVisibility(View.GONE);
            mapMarkerShow.setImageResource(R.mipmap.ic_map_show);
            isShow = false;
        } else {
            mapMarkerDetailContent.setVisibility(View.VISIBLE);
            mapMarkerShow.setImageResource(R.mipmap.ic_map_hidden);
            isShow = true;
        }
    }

    /**
     * The fields must already be bound by super(view), since listeners are set on them at once.
     */
    public MapOverlayViewHolder(MapBaseActivity activity, View view) {

        super(view);
        this.activity = activity;
        mapMarkerShow.setOnClickListener(this);
        mapMarkerBtnStopDetail.setOnClickListener(this);
        mapMarkerNavi.setOnClickListener(this);
        mapMarkerBook.setOnClickListener(this);
        mapHasBook.setOnClickListener(this);
        mapHasStop.setOnClickListener(this);
        mapBookPop.setOnClickListener(this);
        mapStopPop.setOnClickListener(this);
        mapNoInternet.setOnClickListener(this);
        mapIbtnZoomin.setOnClickListener(this);
        mapIbtnZoomout.setOnClickListener(this);

        indoorNavigation.setOnClickListener(this);

        // The handler has to exist before hasShowIndoor, because showHasPop posts the delayed hide
        // to it.
        handler = new Handler();

        hasShowIndoor();

    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.map_marker_show :
                setVisibility();
                break;
            case R.id.map_markder_book :

                //start book
                if (!activity.isSignIn()) {

                    turnToLoginToPay();
                    return;
                }
                // The panel holding this button shows only once a marker is tapped, so a clicked
                // marker is set here.
                double distance = DistanceUtil.getDistance(activity.getMyLocation(), activity.getCurrentClickMarker().getPosition());

                if (distance > 100000) {

                    showToFarWay();
                    return;
                }
                // An existing order together with selected park info leads to the prompt about the
                // current booking instead of a new one. With park info alone the flow opens the
                // booking screen, and with none the click does nothing.
                if (activity.getOrderApplyInfo() != null && activity.getParkInfo() != null) {

                    showHasBook();
                    return;
                }
                if (activity.getParkInfo() != null) {

                    turnToReadyBook(activity.getParkInfo());
                }

                break;
            case R.id.map_markder_navi :
                // determineNavigation reads coordinates from getParkInfo, so this guard keeps it
                // from being called with no destination.
                if (activity.getParkInfo() == null) {
                    activity.showToast("请选择导航结束位置");
                    return;
                }
                determineNavigation();
                break;
            case R.id.indoor_navigation :
                //判断手机硬件支持
                //不支持
                if (!StringUtill.checkBleEnvironment(activity)) {

                    showHardwareRequest();
                    return;
                }
                //支持
                //判断登录状态
                //未登录
                if (!activity.isSignIn()) {
                    activity.showBigErrorToast("请登录");
                    return;
                }
                //已登录
                isTurnToIndoor = true;
                activity.presenter.doDestineCheck();


                break;
            case R.id.map_no_internet :

                //re trigger load maps;
                activity.presenter.didGetPropertyByCity(activity.getCityCode());
                break;
            case R.id.map_book_pop :

                hiddenPop(mapBookPop);
                break;
            case R.id.map_has_book :
                //预约入口
                if (activity.isSignIn()) {
                    isTurnToPage = true;
                    activity.presenter.doDestineCheck();
                    activity.getConfig().setShowFirstBookPop(true);
                    hiddenPop(mapBookPop);

                } else {
                    activity.showBigErrorToast("请登录");
                }
                break;

            case R.id.map_stop_pop :

                hiddenPop(mapStopPop);
                break;

            case R.id.map_has_stop :
                //车辆入口
                if (activity.isSignIn()) {

                    // Mirrors the booking entry: it asks the presenter for current parking, marks
                    // the first-stop hint as seen and hides its bubble.
                    isTurnToPage = true;
                    activity.presenter.doCurrentParking();
                    activity.getConfig().setShowFirstStopPop(true);
                    hiddenPop(mapStopPop);

                } else {

                    activity.showBigErrorToast("请登录");
                }
                break;

            case R.id.map_ibtn_zoomin :

                activity.mapZoomIn();
                break;
            case R.id.map_ibtn_zoomout :
                activity.mapZoomOut();
                break;
        }

    }


    /**
     * Inflates the hardware notice layout into a cancelable dialog whose single button only
     * dismisses it.
     */
    public void showHardwareRequest() {

        View view = activity.getLayoutInflater().inflate(R.layout.layout_hardware, null, false);

        activity.showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        }, view, true, "请注意","知道了");
    }




    /**
     * Hands the selected park's latitude and longitude to AmapNavigation. Callers must make sure
     * getParkInfo is not null.
     */
    private void determineNavigation() {

        //默认都是高德
        AmapNavigation amapNavigation = new AmapNavigation(activity, activity);
        amapNavigation.nativationTo(activity.getParkInfo().getLatitude(), activity.getParkInfo().getLongitude());
    }


    /**
     * Same one-button dialog pattern as showHardwareRequest, using the too-far layout.
     */
    public void showToFarWay() {

        View view = activity.getLayoutInflater().inflate(R.layout.layout_tofarway, null, false);

        activity.showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

            }
        },view, true, "请注意", "知道了");
    }

    /**
     * The dialog is dismissed before the branch, so both buttons close it. Only the positive
     * button goes on to open the booking detail for the current order.
     */
    public void showHasBook() {

        activity.showAlertDialog(new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();

                switch (which) {

                    case DialogInterface.BUTTON_POSITIVE:

                        turnToBookDetail(activity.getOrderApplyInfo());
                        break;
                    case DialogInterface.BUTTON_NEGATIVE:

                        break;
                }

            }
        }, "提示", "您已经预定停车车位，是否查看预定详情?", "确定", "取消");
    }

    public boolean isTurnToPage() {
        return isTurnToPage;
    }

    public void setTurnToPage(boolean turnToPage) {
        isTurnToPage = turnToPage;
    }

    /**
     * Turns the booking icon blue, shows the hint only if the config flag is still unset, and
     * always sets the badge to "1".
     */
    public void hasBook() {

        mapHasBook.setImageResource(R.mipmap.ic_book_blue);

        boolean isShow = activity.getConfig().isShowFirstBookPop();
        if (!isShow ) {
            showHasPop(mapBookPop, "点击按钮查看预定详情");
        }
        showBookBadge("1");
    }

    /**
     * Shows the indoor tip once. The flag is written right away rather than on a tap, so the next
     * holder built will skip it.
     */
    public void hasShowIndoor() {

        boolean hasShow = activity.getConfig().isShowIndoorTip();

        if (!hasShow) {

            showHasPop(indoorBookPop, "新增室内导航哦");
            activity.getConfig().setShowIndoorTip(true);
        }

    }

    /**
     * Creates the badge on the booking icon the first time, using 12 sp text. A null position
     * shows "1".
     */
    public void showBookBadge(String position) {

        if (bookBadge == null) {
            bookBadge = new BadgeView(activity, mapHasBook);
            bookBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        bookBadge.setText(String.valueOf(position != null ? position : "1"));
        bookBadge.setBadgeBackgroundColor(activity.getResources().getColor(
                R.color.blue));
        // Inside this guard the argument is always true, so the badge is shown only when it is
        // hidden.
        if (!bookBadge.isShown())
            bookBadge.show(!bookBadge.isShown());
    }

    /**
     * Fades alpha from 0 to 1 over 300 ms and sets the text. The view is marked VISIBLE only when
     * the fade ends. Each call posts its own hide for 5000 ms later, and earlier posts are not
     * removed, so a bubble shown twice within five seconds is hidden when the first timer fires.
     */
    public void showHasPop(final TextView view, String text) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "alpha", 0, 1);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        view.setText(text);
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {


            }

            @Override
            public void onAnimationEnd(Animator animation) {

                view.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                hiddenPop(view);
            }
        }, 5000);

    }

    /**
     * Fades alpha from 1 to 0 over 300 ms, then sets the view to GONE so it no longer takes taps.
     * Calling it on a bubble that is already hidden just replays the fade.
     */
    public void hiddenPop(final TextView tv) {

        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(tv, "alpha", 1, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
        objectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                tv.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    /**
     * Turns the icon grey and hides the badge if one exists. The badge object is kept for reuse.
     */
    public void noBook() {

        mapHasBook.setImageResource(R.mipmap.ic_book_gray);

        if (bookBadge != null) {

            bookBadge.hide(bookBadge.isShown());
        }
    }

    /**
     * Records num as the new count, turns the icon blue, shows the hint only while its config flag
     * is unset, and writes num into the badge.
     */
    public void hasStop(int num) {
        numStop = num;
        mapHasStop.setImageResource(R.mipmap.ic_park_blue);

        boolean isShow = activity.getConfig().isShowFirstStopPop();

        if (!isShow) {

            showHasPop(mapStopPop, "点击按钮查看停车详情");
        }

       showStopBadge(String.valueOf(num));

    }

    /**
     * Decrements the count and clamps it at zero. For example, 2 becomes 1 and calls hasStop(1); 1
     * becomes 0 and calls noStop; 0 becomes -1, is clamped to 0 and calls noStop.
     */
    public void reduceStop() {

        numStop--;
        numStop = numStop >= 0 ? numStop : 0;
        if (numStop > 0) {
            hasStop(numStop);
        } else {

            noStop();
        }
    }

    /**
     * With no clamp needed, 0 becomes 1 and calls hasStop(1), which also turns the icon blue.
     */
    public void additionStop() {

        numStop++;
        hasStop(numStop);
    }

    /**
     * Unlike showBookBadge, a null position keeps whatever text the badge already shows.
     */
    public void showStopBadge(String position) {

        if (stopBadge == null) {
            stopBadge = new BadgeView(activity, mapHasStop);
            stopBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        }
        if (position != null)
            stopBadge.setText(String.valueOf(position));
        stopBadge.setBadgeBackgroundColor(activity.getResources().getColor(
                R.color.blue));
        if (!stopBadge.isShown())
            stopBadge.show(!stopBadge.isShown());
    }

    public void noStop() {

        mapHasStop.setImageResource(R.mipmap.ic_park_gray);
        if (stopBadge != null) {

            stopBadge.hide(stopBadge.isShown());
        }
    }

    /**
     * At a zoom limit one button is disabled and the other is re-enabled. mapCanZoom enables both.
     */
    public void mapDisableZoomIn() {

        mapIbtnZoomin.setEnabled(false);
        mapIbtnZoomout.setEnabled(true);
    }

    public void mapDisableZoomOut() {

        mapIbtnZoomout.setEnabled(false);
        mapIbtnZoomin.setEnabled(true);

    }

    public void mapCanZoom() {

        mapIbtnZoomin.setEnabled(true);
        mapIbtnZoomout.setEnabled(true);
    }

    /**
     * Sets the compass rotation to the negated angle with zero duration, so it jumps straight
     * there. For example, f = 90 gives a rotation of -90 degrees.
     */
    public void onAccuracy(float f) {

        ObjectAnimator rotation = ObjectAnimator.ofFloat(mapIvCompass, "rotation", -f);
        rotation.setDuration(0);
        rotation.start();
    }

    public void turnToLoginToPay() {

        // Cleared before opening sign-in. The result comes back to the activity.
        activity.mConfig.setBackToMap(false);
        Intent intent = new Intent(activity.getApplicationContext(), SignInActivity.class);

        activity.startActivityForResult(intent, Constant.REQUSER.REQUSET_LOGIN_PAY);

    }


    /**
     * Restores the normal GPS button and stops the spinning that onLocation started.
     */
    public void onLocationed(BDLocation bdLocation) {

        mapMyLocation.setBackgroundResource(R.drawable.selector_gps_unlock);
        //清空Animation
        mapMyLocation.clearAnimation();
    }

    /**
     * Shows the locked GPS icon and starts the loading animation. It keeps running until
     * onLocationed clears it.
     */
    public void onLocation() {

        mapMyLocation.setBackgroundResource(R.mipmap.ic_navi_idle_gps_locked);
        Animation animation = AnimationUtils.loadAnimation(activity, R.anim.dialog_loading_anim);

        mapMyLocation.startAnimation(animation);

    }

    /**
     * true shows the no-internet bar, which retries the property load when tapped; false removes
     * it from the layout.
     */
    public void noInterNet(boolean bol) {

        mapNoInternet.setVisibility(bol ? View.VISIBLE : View.GONE);
    }


    /**
     * Does nothing when the order is null. Otherwise it opens the detail screen on page 0 and
     * expects a result back in the activity.
     */
    public void turnToBookDetail(OrderApplyInfo orderApplyInfo) {

        if (orderApplyInfo != null) {
            Intent intent = new Intent(activity.getApplicationContext(), BookDetailActivity.class);
            intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO, orderApplyInfo);
            intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO_PAGE, 0);
            activity.startActivityForResult(intent, Constant.REQUSER.REQUSET_VIEW_ORDER_LOCK);
        }
    }

    /**
     * Passes the park info to the booking screen and waits for its result under the order-lock
     * request code.
     */
    public void turnToReadyBook(ParkInfo parkInfo) {

        Intent intent = new Intent(activity.getApplicationContext(), ReadyBookActivity.class);
        intent.putExtra(Constant.KEY.EXTRA_PARK_INFO, parkInfo);
        activity.startActivityForResult(intent, Constant.REQUSER.REQUEST_ORDER_LOCK);
    }
}
