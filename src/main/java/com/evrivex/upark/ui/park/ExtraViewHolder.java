/*
 * Fills a parking panel from a ParkInfoEntity. It shows a tip line, the charge, the paid amount, a
 * pay button and a coupon picker. Each state method sets texts and visibilities for one situation:
 * free, charged, unknown charge, waiting to leave, already left, or timed out. Coupon state lives
 * in couponTotalAmount and couponCovert. The add and reduce methods change couponCovert and then
 * call hasCharge to redraw the pay label as the charge minus couponCovert. initCouponShow should
 * run before the coupon steps, because until then couponTotalAmount is 0 and caps every addition
 * at 0.
 */
package com.evrivex.upark.ui.park;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.ui.common.BaseViewHolder;

public class ExtraViewHolder extends BaseViewHolder {

    @Bind(R.id.parking_tip_left)
    TextView parkingTipLeft;
    @Bind(R.id.parking_tip_center)
    TextView parkingTipCenter;
    @Bind(R.id.parking_tip_right)
    TextView parkingTipRight;
    @Bind(R.id.parking_tip_layout)
    LinearLayout parkingTipLayout;
    @Bind(R.id.park_pay)
    TextView parkPay;
    @Bind(R.id.parking_pay_layout)
    RelativeLayout parkingPayLayout;
    @Bind(R.id.parking_money)
    TextView parkingMoney;
    @Bind(R.id.parking_coupons_layout)
    RelativeLayout parkingCouponsLayout;

    @Bind(R.id.parking_actual_money_layout)
    RelativeLayout parkingActualMoneyLayout;
    @Bind(R.id.parking_actual_money)
    TextView parkingActualMoney;
    @Bind(R.id.coupon_amount)
    TextView couponAmount;
    @Bind(R.id.parking_coupons_reduce)
    ImageButton parkingCouponsReduce;
    @Bind(R.id.parking_coupons_addition)
    ImageButton parkingCouponsAddition;
    @Bind(R.id.parking_coupons_money)
    TextView parkingCouponsMoney;

    @Bind(R.id.parking_paid_time)
    TextView parkingPaidTime;
    @Bind(R.id.parking_paid_time_layout)
    RelativeLayout parkingPaidTimeLayout;
    @Bind(R.id.parking_coupons_deduction_layout)
    RelativeLayout parkingCouponsDeductionLayout;
    @Bind(R.id.coupon_deduction_money)
    TextView couponDeductionMoney;


    /**
     * Coupon total from initCouponShow after integer division by 100; it stays 0 until that method
     * gets a positive total.
     */
    private int couponTotalAmount = 0;
    /**
     * Coupon amount applied to the charge. The add and reduce methods keep it between 0 and the
     * smaller of the charge and couponTotalAmount.
     */
    private int couponCovert = 0;


    public ExtraViewHolder(View itemView, View.OnClickListener coupolistener) {
        super(itemView);
        // Both buttons share one click listener here; initCouponShow later sets new click and
        // long-click listeners on them.
        parkingCouponsReduce.setOnClickListener(coupolistener);
        parkingCouponsAddition.setOnClickListener(coupolistener);
    }

    public void freeTime(ParkInfoEntity parkInfoEntity) {
        // Only a positive charge reaches hasCharge; zero and every negative value, -1 included,
        // are shown as free.
        boolean charged = parkInfoEntity.getCharge() > 0;
        if (!charged)
            chargeFree();
        else {
            hasCharge(parkInfoEntity);
        }
    }

    public void stopTime(ParkInfoEntity parkInfoEntity) {
        int charge = parkInfoEntity.getCharge();
        // 0 is free, -1 means the charge is unknown, and positive values are charged; other
        // negatives such as -2 leave the view unchanged.
        if (charge == 0) {
            chargeFree();
        } else if (charge == -1) {
            chargeNo(parkInfoEntity);
        } else if (charge > 0) {
            hasCharge(parkInfoEntity);
        }
    }

    public void hasCharge(ParkInfoEntity parkInfoEntity) {
        // With a charge of 20 and couponCovert of 5, this shows 20元, applied 5, and a pay label of
        // 15元, and it enables the pay row.
        parkingMoney.setText(String.format("%s元", parkInfoEntity.getCharge()));
        parkingCouponsLayout.setVisibility(View.VISIBLE);
        parkingCouponsMoney.setText(String.valueOf(couponCovert));
        parkPay.setText(String.format("支付停车费(%s元)", parkInfoEntity.getCharge() - couponCovert));
        parkingPayLayout.setEnabled(true);
    }

    public void chargeFree() {
        parkingMoney.setText("未计费");
        parkPay.setText("无需支付");
        // The pay row is disabled rather than hidden, and the coupon picker is hidden.
        parkingPayLayout.setEnabled(false);
        parkingCouponsLayout.setVisibility(View.GONE);
    }

    public void chargeNo(ParkInfoEntity parkInfoEntity) {
        parkingTipLayout.setVisibility(View.VISIBLE);
        parkingPayLayout.setVisibility(View.GONE);
        parkingCouponsLayout.setVisibility(View.GONE);
        // A freeTime of 0 or more shows the texts about going to the toll desk; -1 or less shows
        // the monthly-rental texts instead.
        if (parkInfoEntity.getFreeTime() > -1) {
            parkingTipLeft.setText("未获取到");
            parkingTipCenter.setText("停车费");
            parkingTipRight.setText("请去收费处缴费");
            parkingMoney.setText("收费台计费");
        } else {
            parkingTipLeft.setText("月租");
            parkingTipCenter.setText("车位");
            parkingTipRight.setText("无需支付");
            parkingMoney.setText("月租车");
        }
    }

    public void leaveTime(ParkInfoEntity parkInfoEntity) {
        // A positive leaveTime is turned into a countdown by calculateStopTime; otherwise only the
        // first tip text is set and the other two are cleared.
        if (parkInfoEntity.getLeaveTime() > 0) {
            parkingTipLeft.setText("请在");
            parkingTipCenter.setText(StringUtill.calculateStopTime(parkInfoEntity.getLeaveTime()));
            parkingTipRight.setText("内出场");
        } else {
            parkingTipLeft.setText("请尽快出场,");
            parkingTipCenter.setText("");
            parkingTipRight.setText("");
        }
        parkingTipLayout.setVisibility(View.VISIBLE);
        parkingPayLayout.setVisibility(View.GONE);
        parkingCouponsLayout.setVisibility(View.GONE);

        // The charge and the paid amount are both shown, while the pay and coupon rows stay
        // hidden.
        parkingMoney.setText(String.format("%s元", parkInfoEntity.getCharge()));
        parkingActualMoney.setText(String.format("%s元", parkInfoEntity.getPaidAmount()));
        parkingActualMoneyLayout.setVisibility(View.VISIBLE);

    }

    public void hasLeave(ParkInfoEntity parkInfoEntity) {
        // Overdue time is leaveTime plus paidTime minus end. For example, paidTime 1000, leaveTime
        // 300 and end 1500 give -200, so the overdue text shows calculateStopTime(200).
        long lastTime = parkInfoEntity.getLeaveTime() + parkInfoEntity.getPaidTime() - parkInfoEntity.getEnd();
        // Without a paid time the overdue branch is never taken, and the exit time is shown
        // instead.
        if (lastTime < 0 && parkInfoEntity.getPaidTime() > 0) {
            parkingTipLeft.setText("逾期");
            parkingTipCenter.setText(StringUtill.calculateStopTime(-lastTime));
            parkingTipRight.setText("出场");
        } else {
            parkingTipLeft.setText("车辆于");
            parkingTipCenter.setText(StringUtill.formatTimeByYear(parkInfoEntity.getEnd()));
            parkingTipRight.setText("出场");
        }
        parkingCouponsLayout.setVisibility(View.GONE);
        parkingActualMoneyLayout.setVisibility(View.VISIBLE);
        parkingPayLayout.setVisibility(View.GONE);
        parkingTipLayout.setVisibility(View.VISIBLE);
        parkingMoney.setText(String.format("%s元", parkInfoEntity.getCharge()));
        parkingActualMoney.setText(String.format("%s元", parkInfoEntity.getPaidAmount()));

        parkingPaidTimeLayout.setVisibility(View.VISIBLE);
        // A paidTime of 0 or less keeps the unpaid text.
        String paidTime="未支付";
        if (parkInfoEntity.getPaidTime()>0)
            paidTime= StringUtill.formatTimeByYear(parkInfoEntity.getPaidTime());
        parkingPaidTime.setText(paidTime);
        // The deduction row is only made visible here; when the coupon amount is 0 or less, it
        // keeps whatever visibility it already had.
        if (parkInfoEntity.getCouponAmount() > 0) {
            parkingCouponsDeductionLayout.setVisibility(View.VISIBLE);
            couponDeductionMoney.setText(String.format("%s元", parkInfoEntity.getCouponAmount()));
        }
    }

    public void timeOut(long timeOuts, long charge) {
        parkingTipLayout.setVisibility(View.VISIBLE);
        parkingPayLayout.setVisibility(View.GONE);
        // A positive timeOuts shows a countdown. Otherwise a positive charge shows the overdue
        // time through convert, and anything else shows only the leave-soon text.
        if (timeOuts > 0) {
            parkingTipLeft.setText("请在");
            parkingTipCenter.setText(StringUtill.calculateStopTime(timeOuts));
            parkingTipRight.setText("内出场");
        } else if (charge > 0) {
            parkingTipLeft.setText("您已逾期");
            parkingTipCenter.setText(StringUtill.convert(-timeOuts));
            parkingTipRight.setText(",请去收费台缴费");
        } else {
            parkingTipLeft.setText("请尽快出场");
            parkingTipCenter.setText("");
            parkingTipRight.setText("");
        }
    }

    public void freeTimeOut(ParkInfoEntity parkInfoEntity) {
        parkingTipLayout.setVisibility(View.VISIBLE);
        parkingPayLayout.setVisibility(View.GONE);
        // Shows the uncharged text and the exit time from getEnd, with the pay and coupon rows
        // hidden.
        parkingMoney.setText("未计费");
        parkingCouponsLayout.setVisibility(View.GONE);
        parkingTipLeft.setText("车辆于");
        parkingTipCenter.setText(StringUtill.formatTimeByYear(parkInfoEntity.getEnd()));
        parkingTipRight.setText("出场");

    }

    public void initCouponShow(int couponTotalAmount, View.OnClickListener couponlistener, View.OnLongClickListener couponLonglistener) {
        // A zero or negative total hides the coupon row and leaves couponTotalAmount and the
        // listeners unchanged.
        if (couponTotalAmount <= 0) {
            parkingCouponsLayout.setVisibility(View.GONE);
        } else {
            // Integer division truncates, so 1250 becomes 12, while the label below is built from
            // the full value.
            this.couponTotalAmount = couponTotalAmount / 100;
            parkingCouponsReduce.setOnClickListener(couponlistener);
            parkingCouponsReduce.setOnLongClickListener(couponLonglistener);
            parkingCouponsAddition.setOnClickListener(couponlistener);
            parkingCouponsAddition.setOnLongClickListener(couponLonglistener);
            String showAmount = StringUtill.covertFen2Yuan(couponTotalAmount);
            couponAmount.setText(String.format("优惠券总额：%s元", showAmount));
        }
    }

    public void couponAddition(ParkInfoEntity parkInfoEntity) {
        couponCovert += 1;
        // On overflow the value drops back to the smaller of couponTotalAmount and the charge,
        // with no redraw. For example, with charge 10, total 3 and couponCovert 3, the step to 4
        // is set back to 3.
        if (couponCovert > parkInfoEntity.getCharge() || couponCovert > couponTotalAmount) {
            couponCovert = couponTotalAmount;
            couponCovert = couponCovert > parkInfoEntity.getCharge() ? parkInfoEntity.getCharge() : couponCovert;
        } else {
            hasCharge(parkInfoEntity);
        }
    }

    public void couponReduce(ParkInfoEntity parkInfoEntity) {
        couponCovert -= 1;
        // Reducing from 0 gives -1, which is reset to 0 without a redraw.
        if (couponCovert >= 0)
            hasCharge(parkInfoEntity);
        else
            couponCovert = 0;
    }

    public void couponAdditionAll(ParkInfoEntity parkInfoEntity) {
        // Applies the smaller of couponTotalAmount and the charge, then redraws.
        if (couponTotalAmount < parkInfoEntity.getCharge())
            couponCovert = couponTotalAmount;
        else
            couponCovert = parkInfoEntity.getCharge();
        hasCharge(parkInfoEntity);
    }

    public void couponReduceAll(ParkInfoEntity parkInfoEntity) {
        // Clears every applied coupon amount and redraws the full charge.
        couponCovert = 0;
        hasCharge(parkInfoEntity);
    }

    /**
     * Returns the applied amount couponCovert, not couponTotalAmount.
     */
    public int getCouponTotalAmount() {
        return couponCovert;
    }

}
