/*
 * Drives the coupon screens under Robolectric against the `server` object. It covers the empty
 * list leading to the charge screen, a listed coupon opening its detail, the charge form's amount
 * checks with a payment that comes back unpaid, giving part of a coupon to another registered
 * phone, and the gift and deduction history pages. Each test seeds `server` first, launches an
 * activity with `launch`, then acts on views by id. It checks displayed text, the next started
 * activity, or the totals `server` reports. `page` selects a pager page and waits until its list
 * is filled before any row is read.
 */
package com.evrivex.upark.ui.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.BaseViewPagerAdapter;
import com.evrivex.upark.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * Coupons: the list, buying credit, giving a coupon on, and the gift and deduction histories.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest extends AppTestBase {

    /**
     * Phone signed in by every test here; it is also the sender whose coupon total is checked
     * after a gift or a failed payment.
     */
    static final String MOBILE = "13400000001";

    /** The list of the coupon screen's page at this position, once it has this many rows. */
    static RecyclerView page(CouponActivity coupons, int position, int rows) throws Exception {
        // The item is selected before `getItem` is read, so the fragment whose view is polled is
        // the one at this position.
        ViewPager pager = (ViewPager) coupons.findViewById(R.id.viewpager);
        pager.setCurrentItem(position);
        Fragment fragment = ((BaseViewPagerAdapter) pager.getAdapter()).getItem(position);
        // The condition holds only once the fragment has a view, its list has an adapter and that
        // adapter holds exactly `rows` items; any other count keeps it false.
        waitUntil(() -> fragment.getView() != null
                && ((RecyclerView) fragment.getView().findViewById(R.id.list_recycler)).getAdapter() != null
                && ((RecyclerView) fragment.getView().findViewById(R.id.list_recycler)).getAdapter().getItemCount() == rows);
        // The list is looked up again after the wait, since the lambda cannot hand it back.
        return (RecyclerView) fragment.getView().findViewById(R.id.list_recycler);
    }

    @Test
    public void couponsAreListedAndNoneLeadsToBuying() throws Exception {
        // With no coupon seeded, the first page shows the empty text, and its `empty_commit`
        // button must start ChargeActivity.
        signedIn(MOBILE);
        CouponActivity empty = launch(CouponActivity.class);
        waitUntil(() -> visibleTexts(empty.getWindow().getDecorView()).contains("您没有优惠券"));
        ViewPager pager = (ViewPager) empty.findViewById(R.id.viewpager);
        ((BaseViewPagerAdapter) pager.getAdapter()).getItem(0).getView().findViewById(R.id.empty_commit).performClick();
        assertEquals(ChargeActivity.class.getName(), Shadows.shadowOf(empty).getNextStartedActivity().getComponent().getClassName());
        server.addCoupon(MOBILE, 1500);
        // A fresh CouponActivity is launched so the list is fetched after the coupon exists.
        CouponActivity coupons = launch(CouponActivity.class);
        RecyclerView list = page(coupons, 0, 1);
        // The 1500 seeded is displayed as "15.00" or "15", and stripping ".00" makes both forms
        // equal "15", so amounts are held in hundredths.
        assertEquals("15", ((TextView) item(list, 0).findViewById(R.id.coupon_remain_amount)).getText().toString().replace(".00", ""));
        // Tapping the row's top content opens CouponDetailActivity.
        item(list, 0).findViewById(R.id.coupon_top_content).performClick();
        assertEquals(CouponDetailActivity.class.getName(),
                Shadows.shadowOf(coupons).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void buyingCreditChecksTheAmountAndTheHostAnswersUnpaid() throws Exception {
        signedIn(MOBILE);
        ChargeActivity charge = launch(ChargeActivity.class);
        // An empty amount sets the inline error text under the field rather than a toast.
        click(charge, R.id.charge_commit);
        assertEquals("请输入充值金额!", ((TextView) charge.findViewById(R.id.charge_input_err)).getText().toString());
        ((EditText) charge.findViewById(R.id.charge_amount)).setText("0");
        // "0" passes the empty check but fails the validity check, so the message changes.
        click(charge, R.id.charge_commit);
        assertEquals("请输入有效金额!", ((TextView) charge.findViewById(R.id.charge_input_err)).getText().toString());
        // The channel is picked from a sheet, after which the label shows the channel's full name.
        click(charge, R.id.charge_channel);
        clickSheetItem("微信");
        assertEquals("微信钱包", ((TextView) charge.findViewById(R.id.charge_channel_name)).getText().toString());
        ((EditText) charge.findViewById(R.id.charge_amount)).setText("50");
        click(charge, R.id.charge_commit);
        // The charge request is answered asynchronously, so the next started activity is awaited
        // before it is taken.
        waitUntil(() -> Shadows.shadowOf(charge).peekNextStartedActivity() != null);
        Intent pay = Shadows.shadowOf(charge).getNextStartedActivity();
        // The charge extra carries the amount in hundredths: 50 typed becomes 5000.
        assertTrue(pay.getStringExtra("com.pingplusplus.android.PaymentActivity.CHARGE").contains("\"amount\":5000"));
        // The pay intent is run through WXPayEntryActivity, and whatever result that screen sets
        // is fed back to the charge screen as its activity result.
        WXPayEntryActivity host = Robolectric.buildActivity(WXPayEntryActivity.class, pay).setup().get();
        Shadows.shadowOf(charge).receiveResult(pay, Shadows.shadowOf(host).getResultCode(), Shadows.shadowOf(host).getResultIntent());
        // That result gives the failure toast, and no coupon is credited, so the total stays 0.
        assertEquals("支付失败", lastToast());
        assertEquals(0, server.couponTotalOf(MOBILE));
    }

    @Test
    public void couponIsGivenToAnotherPhoneAfterTheChecks() throws Exception {
        // The receiving phone is registered before anything is sent to it.
        server.addUser("13400000002", "x");
        signedIn(MOBILE);
        // 1000 seeded: the 5元 gift below moves 500, leaving 500 with each phone.
        server.addCoupon(MOBILE, 1000);
        CouponActivity coupons = launch(CouponActivity.class);
        item(page(coupons, 0, 1), 0).findViewById(R.id.coupon_top_content).performClick();
        CouponDetailActivity detail = next(coupons, CouponDetailActivity.class);
        EditText phone = (EditText) detail.findViewById(R.id.car_input_phone);
        phone.setText("13400000002");
        // The checks are met one at a time: no amount chosen, then a custom 20 while the coupon
        // holds 1000 (10 yuan), then the sender's own phone with an amount of 3.
        click(detail, R.id.add_car_commit);
        assertEquals("请选择赠送金额", lastToast());
        ((EditText) detail.findViewById(R.id.coupon_level_custom)).setText("20");
        click(detail, R.id.add_car_commit);
        assertEquals("赠送金额有误", lastToast());
        phone.setText(MOBILE);
        ((EditText) detail.findViewById(R.id.coupon_level_custom)).setText("3");
        click(detail, R.id.add_car_commit);
        assertEquals("不能赠送自己", lastToast());
        phone.setText("13400000002");
        // The gift goes to the phone, for the plate typed with it.
        assertEquals("5元", ((TextView) detail.findViewById(R.id.coupon_level_two)).getText().toString());
        // The 5元 preset is chosen, then `typePlate` enters the receiver's plate, after which the
        // success toast is awaited.
        click(detail, R.id.coupon_level_two);
        typePlate(detail, "渝E12345");
        waitUntil(() -> "赠送成功".equals(lastToast()));
        // 1000 − 500 leaves 500 with the sender, and the detail total shows 5元 for it.
        assertEquals(500, server.couponTotalOf(MOBILE));
        assertEquals(500, server.couponTotalOf("13400000002"));
        assertEquals("5元", ((TextView) detail.findViewById(R.id.coupon_detail_total)).getText().toString());
        // What is left limits the next gift from the same screen.
        assertFalse(detail.findViewById(R.id.coupon_level_three).isEnabled());
    }

    @Test
    public void giftAndDeductionHistoriesListWhatHappened() throws Exception {
        // Both histories are seeded directly into `server`: a gift of 500 to the second phone,
        // then a car that enters park 1 and pays with coupons.
        server.addUser("13400000002", "x");
        signedIn(MOBILE);
        server.addCoupon(MOBILE, 2000);
        server.giveCoupon(MOBILE, "13400000002", 500);
        server.addCar(MOBILE, "渝E12345");
        server.carEntered(1, "渝E12345", 70);
        server.payWithCoupons("渝E12345");
        CouponActivity coupons = launch(CouponActivity.class);
        // Page 1 is the gift history, whose row shows the receiver's phone in the plate field.
        RecyclerView gifts = page(coupons, 1, 1);
        assertEquals("13400000002", ((TextView) item(gifts, 0).findViewById(R.id.history_licence_plate)).getText().toString());
        // Page 2 is the deduction history, with the plate and the park where the coupon paid.
        RecyclerView uses = page(coupons, 2, 1);
        assertEquals("渝E12345", ((TextView) item(uses, 0).findViewById(R.id.history_licence_plate)).getText().toString());
        assertEquals("解放碑地下停车场", ((TextView) item(uses, 0).findViewById(R.id.history_property)).getText().toString());
    }
}
