package com.evrivex.upark.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.ui.ParkOutSuccessActivity;
import com.evrivex.upark.ui.ReadyBookActivity;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Booking a space from the map and what the booking screen does with it: the fee, the lock, the
 * car's entry and exit, cancelling and expiry.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest extends AppTestBase {

    static final String MOBILE = "13500000001", PLATE = "渝D12345";

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static MapActivity mapWithCar() throws Exception {
        signedIn(MOBILE);
        server.addCar(MOBILE, PLATE);
        locateAt(29.5560, 106.5690);
        MapActivity map = launch(MapActivity.class);
        waitUntil(() -> map.mBaiduMap.getOverlays().size() == 3 && server.callsTo("/terminal/getCurrentParking") > 0);
        // Lets the answer of the map's own parking check arrive before the test taps anything.
        Thread.sleep(300);
        waitUntil(() -> !map.isWaitDialogShowing());
        return map;
    }

    /** The booking screen as the map's booking entry opens it. */
    static BookDetailActivity bookingScreen() throws Exception {
        MapActivity map = mapWithCar();
        server.addBooking(MOBILE, PLATE, 1);
        click(map, R.id.map_has_book);
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        return next(map, BookDetailActivity.class);
    }

    @Test
    public void spaceIsBookedFromTheParkOverlay() throws Exception {
        MapActivity map = mapWithCar();
        map.mBaiduMap.performMarkerClick((com.baidu.mapapi.map.Marker) map.mBaiduMap.getOverlays().get(0));
        click(map, R.id.map_markder_book);
        ReadyBookActivity ready = next(map, ReadyBookActivity.class);
        answerDialog(ready, DialogInterface.BUTTON_POSITIVE);
        assertTrue(text(ready, R.id.ready_note).contains("服务费2元"));
        waitUntil(() -> PLATE.equals(text(ready, R.id.ready_car)));
        click(ready, R.id.ready_commit);
        waitUntil(() -> Shadows.shadowOf(ready).peekNextStartedActivity() != null);
        BookDetailActivity detail = next(ready, BookDetailActivity.class);
        assertEquals(1, server.bookingStatusOf(MOBILE));
        assertEquals(PLATE, text(detail, R.id.parking_licence_plate));
        assertEquals("B1层(区)001号车位", text(detail, R.id.parking_no));
    }

    @Test
    public void serviceFeeGoesToThePaymentHostWhichAnswersUnpaid() throws Exception {
        BookDetailActivity detail = bookingScreen();
        click(detail, R.id.parking_extend);
        clickSheetItem("支付宝支付");
        waitUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(detail).getNextStartedActivity();
        assertTrue(pay.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"amount\":200"));
        WXPayEntryActivity host = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        Shadows.shadowOf(detail).receiveResult(pay, Shadows.shadowOf(host).getResultCode(), Shadows.shadowOf(host).getResultIntent());
        assertEquals("未安装支付应用", lastToast());
    }

    @Test
    public void cancelAsksFirstThenEndsTheBooking() throws Exception {
        BookDetailActivity detail = bookingScreen();
        click(detail, R.id.book_cancel);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(detail::isFinishing);
        assertEquals(5, server.bookingStatusOf(MOBILE));
        assertEquals(251, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void lockIsLoweredOnlineAndAFailureOffersOfflineMode() throws Exception {
        BookDetailActivity detail = bookingScreen();
        click(detail, R.id.detail_lock);
        click(detail, R.id.device_down);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> server.lockStatusOf(MOBILE) == 0);
        waitUntil(() -> text(detail, R.id.device_work_status).endsWith("秒后刷新"));
        server.cancelBookings();
        click(detail, R.id.device_up);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> latestAlert().isShowing() && "启用离线模式".equals(latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString()));
    }

    @Test
    public void carEntryRefreshesAndExitOpensTheExitScreen() throws Exception {
        BookDetailActivity detail = bookingScreen();
        server.carEnters(1, PLATE);
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.evrivex.upark.ACTION_INPUT")
                .putExtra("licence_plate", PLATE).putExtra("timestamp", System.currentTimeMillis() / 1000));
        waitUntil(() -> detail.getResult() == 254 && !detail.isWaitDialogShowing());
        assertEquals(2, server.bookingStatusOf(MOBILE));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.evrivex.upark.ACTION_OUTPUT")
                .putExtra("licence_plate", PLATE).putExtra("timestamp", System.currentTimeMillis() / 1000));
        idle(100);
        next(detail, ParkOutSuccessActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void passedDeadlineShowsTheExpiryDialog() throws Exception {
        BookDetailActivity detail = bookingScreen();
        assertTrue(text(detail, R.id.setup_free_time).startsWith("请在"));
        android.os.Parcel parcel = android.os.Parcel.obtain();
        ((com.evrivex.upark.model.entity.OrderApplyInfo) detail.getIntent().getParcelableExtra("extra_order_apply_info")).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        com.evrivex.upark.model.entity.OrderApplyInfo info = com.evrivex.upark.model.entity.OrderApplyInfo.CREATOR.createFromParcel(parcel);
        info.setEffect((int) (System.currentTimeMillis() / 1000) - 1);
        BookDetailActivity late = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra("extra_order_apply_info", info)).setup().get();
        waitUntil(() -> latestAlert() != null && latestAlert().isShowing()
                && "预定已经过期".equals(((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString()));
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(252, Shadows.shadowOf(late).getResultCode());
    }
}
