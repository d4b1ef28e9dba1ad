/*
 * Robolectric tests for a car that stays without a booking, run against the shared test server
 * from AppTestBase. The `queryByPlate` helper reaches the detail screen through the plate query
 * screen, and later checks reopen that screen with only the plate extra. The tests cover the
 * charge display, an unparked plate, a payment through the payment host that comes back unpaid, a
 * payment covered by coupons, and the records list with its detail screens.
 */
package com.evrivex.upark.ui.park;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.ui.book.BookDetailActivity;
import com.evrivex.upark.ui.book.PaySuccessActivity;
import com.evrivex.upark.ui.map.ParkCheckActivity;
import com.evrivex.upark.ui.record.RecordActivity;
import com.evrivex.upark.ui.record.RecordBookDetailActivity;
import com.evrivex.upark.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * A car parked without a booking: found by its plate, its charge and coupons shown, paid for, and
 * listed with the bookings in the records.
 */
@RunWith(RobolectricTestRunner.class)
public class ParkingTest extends AppTestBase {

    /**
     * Casts to TextView and reads its text; a wrong or missing id throws.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Finds the plate's stay through the query screen, binding the plate on the way. */
    static ParkDetailActivity queryByPlate(String plate) throws Exception {
        ParkCheckActivity check = launch(ParkCheckActivity.class);
        typePlate(check, plate);
        // The test reads the screen's mAlertDialog field directly and waits until the dialog
        // exists and is showing before it answers.
        waitUntil(() -> check.mAlertDialog != null && check.mAlertDialog.isShowing());
        answerDialog(check, DialogInterface.BUTTON_NEGATIVE);
        waitUntil(() -> Shadows.shadowOf(check).peekNextStartedActivity() != null);
        return next(check, ParkDetailActivity.class);
    }

    @Test
    public void plateQueryBindsThePlateAndShowsTheCharge() throws Exception {
        signedIn("13600000001");
        server.carEntered(1, "渝C33333", 70);
        ParkDetailActivity detail = queryByPlate("渝C33333");
        // Only one plate is bound for the user, so querying the plate also bound it.
        assertEquals("[渝C33333]", server.platesOf("13600000001").toString());
        assertEquals("解放碑地下停车场", text(detail, R.id.parking_name));
        // Dropping ".0" lets both "8.0元" and "8元" match the charge.
        assertEquals("8元", text(detail, R.id.parking_money).replace(".0", ""));
        // Unpaid: no paid amount, paying time or coupon deduction shows.
        assertEquals(View.GONE, detail.findViewById(R.id.parking_actual_money_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.parking_coupons_deduction_layout).getVisibility());
        // Opened with the plate alone, as the push of an entry opens it, the screen looks the stay up.
        ParkDetailActivity byPlate = Robolectric.buildActivity(ParkDetailActivity.class,
                new Intent().putExtra(Constant.KEY.EXTRA_LICENCE_PLATE, "渝C33333")).setup().get();
        waitUntil(() -> "8元".equals(text(byPlate, R.id.parking_money).replace(".0", "")));
    }

    @Test
    public void plateNotParkedIsTold() throws Exception {
        signedIn("13600000002");
        server.addCar("13600000002", "渝C44444");
        ParkCheckActivity check = launch(ParkCheckActivity.class);
        typePlate(check, "渝C44444");
        waitUntil(() -> check.mAlertDialog != null && check.mAlertDialog.isShowing());
        // AlertDialog's message view has the framework id android.R.id.message; the test checks
        // that the message mentions the car is not parked.
        assertTrue(((TextView) check.mAlertDialog.findViewById(android.R.id.message)).getText().toString().contains("没有停入"));
    }

    @Test
    public void payingGoesToThePaymentHostWhichAnswersUnpaid() throws Exception {
        signedIn("13600000003");
        server.carEntered(1, "渝C55555", 70);
        ParkDetailActivity detail = queryByPlate("渝C55555");
        click(detail, R.id.parking_pay_layout);
        clickSheetItem("支付宝支付");
        waitUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(detail).getNextStartedActivity();
        // The chosen payment option still hands over to WXPayEntryActivity, so the result comes
        // back through that host.
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        WXPayEntryActivity host = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        // Feeds the host's result code and intent back to the detail screen, just as
        // onActivityResult would.
        Shadows.shadowOf(detail).receiveResult(pay, Shadows.shadowOf(host).getResultCode(), Shadows.shadowOf(host).getResultIntent());
        assertEquals("未安装支付应用", lastToast());
        assertEquals(0, server.paidStays());
        // The answered charge leaves the request queue: a later lookup is answered and the charge
        // is not asked for again.
        server.addCoupon("13600000003", 1000);
        ParkDetailActivity again = Robolectric.buildActivity(ParkDetailActivity.class,
                new Intent().putExtra(Constant.KEY.EXTRA_LICENCE_PLATE, "渝C55555")).setup().get();
        waitUntil(() -> text(again, R.id.coupon_amount).contains("10"));
        // Across both detail screens the charge endpoint was called once, so the reopened screen
        // reused the answered charge.
        assertEquals(1, server.callsTo("/ping/orderpayCharge"));
    }

    @Test
    public void couponsCoveringTheChargePayWithoutThePaymentHost() throws Exception {
        signedIn("13600000004");
        server.addCoupon("13600000004", 1000);
        server.carEntered(1, "渝C66666", 70);
        ParkDetailActivity detail = queryByPlate("渝C66666");
        waitUntil(() -> detail.findViewById(R.id.parking_coupons_layout).getVisibility() == View.VISIBLE
                && text(detail, R.id.coupon_amount).contains("10"));
        // The long click on the coupon addition is done before paying, and after it the payment
        // completes with coupons only.
        detail.findViewById(R.id.parking_coupons_addition).performLongClick();
        click(detail, R.id.parking_pay_layout);
        waitUntil(() -> Shadows.shadowOf(detail).peekNextStartedActivity() != null);
        next(detail, PaySuccessActivity.class);
        assertEquals(1, server.paidStays());
        // The coupon total falls from 1000 to 200, so 800 was consumed for the stay.
        assertEquals(200, server.couponTotalOf("13600000004"));
        // Paid and still parked: the screen keeps the entry time.
        ParkDetailActivity paid = Robolectric.buildActivity(ParkDetailActivity.class,
                new Intent().putExtra(Constant.KEY.EXTRA_LICENCE_PLATE, "渝C66666")).setup().get();
        // A stay that is paid but still parked keeps its "停入时间 - " prefix, which is the entry-time
        // label.
        waitUntil(() -> text(paid, R.id.parking_current_time).startsWith("停入时间 - "));
    }

    @Test
    public void recordsListBookingsAndStaysAndOpenTheirDetails() throws Exception {
        signedIn("13600000005");
        server.addCar("13600000005", "渝C77777");
        // One finished stay (entered, then left) and one booking that expires make up the records.
        server.carEntered(1, "渝C77777", 10);
        server.carLeaves("渝C77777");
        server.addBooking("13600000005", "渝C77777", 1);
        server.expireBookings();
        RecordActivity records = launch(RecordActivity.class);
        RecyclerView list = (RecyclerView) records.findViewById(R.id.record_view);
        // Three rows: row 1 opens the booking and row 2 opens the stay.
        waitUntil(() -> list.getAdapter().getItemCount() == 3);
        item(list, 1).findViewById(R.id.record_content).performClick();
        RecordBookDetailActivity order = next(records, RecordBookDetailActivity.class);
        assertEquals("已过期", text(order, R.id.record_book_status));
        // The car never entered: the booking's time has no end.
        assertFalse(text(order, R.id.record_book_time).contains(" - "));
        item(list, 2).findViewById(R.id.record_content).performClick();
        ParkDetailActivity stay = next(records, ParkDetailActivity.class);
        assertEquals("解放碑地下停车场", ((ParkInfoEntity) stay.getIntent().getParcelableExtra(Constant.KEY.EXTRA_PARK_INFO)).getPropertyName());
        // A refresh that finds no records any more empties the list.
        signedIn("13600000006");
        records.onRefresh();
        // For a user with no records, the list drops to a single row at position 0.
        waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
