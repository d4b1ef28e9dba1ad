/*
 * Drives the booking flow end to end under Robolectric against the server fixture inherited from
 * AppTestBase. Each test signs in, seeds cars and bookings on that server, opens the map, then
 * walks from screen to screen by clicking views, answering dialogs and passing each started intent
 * to the next activity. Assertions read on-screen text by view id and also the server's recorded
 * state, such as booking and lock status numbers. Asynchronous steps are always followed by
 * waitUntil or idle before anything is checked.
 */
package com.evrivex.upark.ui.book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothProfile;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.bluetooth.le.ScanSettings;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.receiver.ParkReceiver;
import com.evrivex.upark.ui.ParkOutSuccessActivity;
import com.evrivex.upark.ui.ReadyBookActivity;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.wxapi.WXPayEntryActivity;

import java.util.UUID;

import org.json.JSONObject;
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

    /**
     * Every helper and test in this class signs in as MOBILE and books with PLATE, so screen text
     * is checked against these exact values.
     */
    static final String MOBILE = "13500000001", PLATE = "渝D12345";

    /**
     * Reads a view's text by id. It throws a ClassCastException if the view is not a TextView, and
     * a NullPointerException if the activity has no view with that id.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Order matters here: the car is added on the server before the map opens, so the map's first
     * load already sees a bound car.
     */
    static MapActivity mapWithCar() throws Exception {
        signedIn(MOBILE);
        server.addCar(MOBILE, PLATE);
        return openMap();
    }

    /** The booking screen as the map's booking entry opens it. */
    static BookDetailActivity bookingScreen() throws Exception {
        MapActivity map = mapWithCar();
        // Seeds a booking in status 1 for the signed-in user and plate, which the map's booking
        // entry then opens.
        server.addBooking(MOBILE, PLATE, 1);
        click(map, R.id.map_has_book);
        // The booking screen starts some time after the click, so the next started activity is
        // polled for before next() takes it.
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        return next(map, BookDetailActivity.class);
    }

    @Test
    public void spaceIsBookedFromTheParkOverlay() throws Exception {
        MapActivity map = mapWithCar();
        // Clicking the first overlay marker shows that park's details, whose book button leads to
        // the ready screen.
        map.mBaiduMap.performMarkerClick((Marker) map.mBaiduMap.getOverlays().get(0));
        click(map, R.id.map_markder_book);
        ReadyBookActivity ready = next(map, ReadyBookActivity.class);
        // Accepts the dialog the ready screen shows on opening, before its note and car are
        // checked.
        answerDialog(ready, DialogInterface.BUTTON_POSITIVE);
        assertTrue(text(ready, R.id.ready_note).contains("服务费2元"));
        // The plate arrives from the server after the layout is drawn, so the car field is awaited
        // rather than read at once.
        waitUntil(() -> PLATE.equals(text(ready, R.id.ready_car)));
        click(ready, R.id.ready_commit);
        waitUntil(() -> Shadows.shadowOf(ready).peekNextStartedActivity() != null);
        BookDetailActivity detail = next(ready, BookDetailActivity.class);
        // The commit must have created the booking on the server in status 1, the same status that
        // bookingScreen seeds directly.
        assertEquals(1, server.bookingStatusOf(MOBILE));
        assertEquals(PLATE, text(detail, R.id.parking_licence_plate));
        assertEquals("B1层(区)001号车位", text(detail, R.id.parking_no));
    }

    @Test
    public void serviceFeeGoesToThePaymentHostWhichAnswersUnpaid() throws Exception {
        BookDetailActivity detail = bookingScreen();
        // Opens the payment choice sheet for the fee; picking a row by its label starts the
        // payment host activity.
        click(detail, R.id.parking_extend);
        clickSheetItem("支付宝支付");
        waitUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(detail).getNextStartedActivity();
        // The charge is passed as a JSON string extra and must carry an amount of 200 for this
        // booking.
        assertTrue(pay.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"amount\":200"));
        // The host is built from the very intent the booking screen started. Its result code and
        // result intent are then fed back to the booking screen, which reports the outcome as a
        // toast.
        WXPayEntryActivity host = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        Shadows.shadowOf(detail).receiveResult(pay, Shadows.shadowOf(host).getResultCode(), Shadows.shadowOf(host).getResultIntent());
        assertEquals("未安装支付应用", lastToast());
    }

    @Test
    public void paidBookingShowsTheChargeAndTheTotalPaidOnce() throws Exception {
        MapActivity map = mapWithCar();
        server.addBooking(MOBILE, PLATE, 2);
        // A booking in status 2 with a recorded entry has a bill. The pay button shows 12, and the
        // paid view later shows 10 in parking_money and 12 as the total paid, so the 2 service fee
        // is included once.
        server.carEntered(2, PLATE, 95);
        click(map, R.id.map_has_book);
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        BookDetailActivity detail = next(map, BookDetailActivity.class);
        assertEquals("支付(含服务费)(12元)", text(detail, R.id.park_pay));
        // Unpaid: the service-fee row shows and nothing paid does.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.parking_service_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.parking_actual_money_layout).getVisibility());
        click(detail, R.id.parking_pay_layout);
        clickSheetItem("支付宝支付");
        waitUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        String charge = Shadows.shadowOf(detail).getNextStartedActivity().getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE");
        // Marks as paid on the server the exact charge the app created, using the id taken from
        // its JSON.
        server.paymentSucceeded(new JSONObject(charge).getString("id"));
        // Opening the booking again from the map loads it afresh, now paid, instead of reusing the
        // unpaid screen.
        click(map, R.id.map_has_book);
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        BookDetailActivity paid = next(map, BookDetailActivity.class);
        assertEquals("10元", text(paid, R.id.parking_money));
        assertEquals("12元", text(paid, R.id.parking_actual_money));
        // With no coupon applied, the deduction row stays hidden.
        assertEquals(View.GONE, paid.findViewById(R.id.parking_coupons_deduction_layout).getVisibility());
    }

    @Test
    public void cancelAsksFirstThenEndsTheBooking() throws Exception {
        BookDetailActivity detail = bookingScreen();
        // Cancelling asks for confirmation first; the screen finishes only after the positive
        // answer is given.
        click(detail, R.id.book_cancel);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(detail::isFinishing);
        // Status 5 is the server state the cancel leaves behind, and the result code tells the
        // caller that the booking was cancelled.
        assertEquals(5, server.bookingStatusOf(MOBILE));
        assertEquals(Constant.RESULT.RESULT_ORDER_LOCK_CANCEL, Shadows.shadowOf(detail).getResultCode());
    }

    @Test
    public void lockIsLoweredOnlineAndAFailureOffersOfflineMode() throws Exception {
        BookDetailActivity detail = bookingScreen();
        // Opens the lock panel; its address text is built from the booking's park, floor and
        // space.
        click(detail, R.id.detail_lock);
        assertEquals("解放碑地下停车场B1层001号车位", text(detail, R.id.device_address));
        click(detail, R.id.device_down);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        // Lowering is confirmed by a dialog and sent online. The server then records lock status
        // 0, and the status line shows a refresh countdown.
        waitUntil(() -> server.lockStatusOf(MOBILE) == 0);
        waitUntil(() -> text(detail, R.id.device_work_status).endsWith("秒后刷新"));
        // Clearing the server's bookings makes the next raise request fail. That failure must
        // bring up an alert whose neutral button offers offline mode.
        server.cancelBookings();
        click(detail, R.id.device_up);
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        waitUntil(() -> latestAlert().isShowing() && "启用离线模式".equals(latestAlert().getButton(DialogInterface.BUTTON_NEUTRAL).getText().toString()));
    }

    @Test
    public void carEntryRefreshesAndExitOpensTheExitScreen() throws Exception {
        BookDetailActivity detail = bookingScreen();
        // The server records the entry before the broadcast, so the refresh the broadcast triggers
        // reads status 2.
        server.carEnters(1, PLATE);
        // Entry arrives as a broadcast that carries the plate and a timestamp in seconds.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ParkReceiver.ACTION_INPUT)
                .putExtra(ParkReceiver.LICENCE_PLATE, PLATE).putExtra(ParkReceiver.TIME_STAMP, System.currentTimeMillis() / 1000));
        // Waits for both the car-in result and the refresh's wait dialog to close before the
        // server status is read.
        waitUntil(() -> detail.getResult() == Constant.RESULT.RESULT_ORDER_LOCK_CAR_IN && !detail.isWaitDialogShowing());
        assertEquals(2, server.bookingStatusOf(MOBILE));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ParkReceiver.ACTION_OUTPUT)
                .putExtra(ParkReceiver.LICENCE_PLATE, PLATE).putExtra(ParkReceiver.TIME_STAMP, System.currentTimeMillis() / 1000));
        // After the exit broadcast, a short idle lets the exit screen start and the booking screen
        // finish.
        idle(100);
        next(detail, ParkOutSuccessActivity.class);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void passedDeadlineShowsTheExpiryDialog() throws Exception {
        BookDetailActivity detail = bookingScreen();
        // While the deadline still lies ahead, the free-time line shows its prompt.
        assertTrue(text(detail, R.id.setup_free_time).startsWith("请在"));
        // Round-trips the booking info through a Parcel to get a separate object, so moving its
        // deadline leaves the first screen's intent untouched.
        Parcel parcel = Parcel.obtain();
        ((OrderApplyInfo) detail.getIntent().getParcelableExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO)).writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        OrderApplyInfo info = OrderApplyInfo.CREATOR.createFromParcel(parcel);
        // The effect time is set one second before now, in epoch seconds, so a new screen opened
        // with it finds the booking already past its deadline.
        info.setEffect((int) (System.currentTimeMillis() / 1000) - 1);
        BookDetailActivity late = Robolectric.buildActivity(BookDetailActivity.class,
                new Intent().putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO, info)).setup().get();
        waitUntil(() -> latestAlert() != null && latestAlert().isShowing()
                && "预定已经过期".equals(((TextView) latestAlert().findViewById(android.R.id.message)).getText().toString()));
        // Dismissing the expiry dialog with the positive button sets the expire result on the late
        // screen.
        answerLatestDialog(DialogInterface.BUTTON_POSITIVE);
        assertEquals(Constant.RESULT.RESULT_ORDER_LOCK_EXPIRE, Shadows.shadowOf(late).getResultCode());
    }

    @Test
    public void bookedLockIsLoweredOverBluetoothAndItsStateUploaded() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // BLE support and an enabled adapter are set up before the booking screen opens, so that
        // Bluetooth mode can be chosen.
        Shadows.shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        Shadows.shadowOf(adapter).setEnabled(true);
        BookDetailActivity detail = bookingScreen();
        click(detail, R.id.detail_lock);
        // Switches the lock panel from online mode to Bluetooth mode.
        click(detail, R.id.mode_switch);
        assertEquals("蓝牙模式", ((TextView) detail.findViewById(R.id.tv_mode)).getText().toString());
        // Connecting starts a scan, which is given time to register before any result is
        // delivered.
        click(detail, R.id.device_connect);
        idle(5000);
        // The lock answers the scan, the connection and the service discovery.
        BluetoothDevice lock = adapter.getRemoteDevice("C8:FD:19:00:01:01");
        // A scan result for the lock's address with signal -50 is sent to every callback
        // registered on the scanner.
        ScanResult found = new ScanResult(lock, null, -50, 0);
        BluetoothLeScanner scanner = adapter.getBluetoothLeScanner();
        for (ScanCallback callback : Shadows.shadowOf(scanner).getScanCallbacks()) {
            callback.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, found);
        }
        idle(100);
        // The app's connection attempt is the first GATT opened on that device.
        BluetoothGatt gatt = Shadows.shadowOf(lock).getBluetoothGatts().get(0);
        // Builds the service the app will discover. tx is declared writable and rx notifying, and
        // rx carries the client configuration descriptor so that notifications can be turned on.
        BluetoothGattService service = new BluetoothGattService(
                UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb"), BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic tx = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff6-0000-1000-8000-00805f9b34fb"), 0x08, 0x10);
        BluetoothGattCharacteristic rx = new BluetoothGattCharacteristic(
                UUID.fromString("0000fff4-0000-1000-8000-00805f9b34fb"), 0x10, 0x01);
        rx.addDescriptor(new BluetoothGattDescriptor(
                UUID.fromString("00002902-0000-1000-8000-00805f9b34fb"), 0x10));
        service.addCharacteristic(tx);
        service.addCharacteristic(rx);
        Shadows.shadowOf(gatt).addDiscoverableService(service);
        // Reporting a successful connection lets the app discover the service added above.
        Shadows.shadowOf(lock).simulateGattConnectionChange(BluetoothGatt.GATT_SUCCESS, BluetoothProfile.STATE_CONNECTED);
        // Either the connected status text or the visible one-key panel counts as ready.
        waitUntil(() -> "地锁连接成功".equals(((TextView) detail.findViewById(R.id.device_work_status)).getText().toString())
                || detail.findViewById(R.id.onkey_layout).getVisibility() == View.VISIBLE);
        click(detail, R.id.device_down);
        waitUntil(() -> Shadows.shadowOf(gatt).getLatestWrittenBytes() != null);
        // Lowering must write exactly this command string to the lock.
        assertEquals("310101UA0100000", new String(Shadows.shadowOf(gatt).getLatestWrittenBytes()));
        // A one-byte reply on rx is pushed as a notification. The app must then upload the new
        // lock state, which the server records as 0.
        rx.setValue(new byte[]{0x02});
        Shadows.shadowOf(gatt).getGattCallback().onCharacteristicChanged(gatt, rx);
        waitUntil(() -> server.lockStatusOf(MOBILE) == 0);
    }
}
