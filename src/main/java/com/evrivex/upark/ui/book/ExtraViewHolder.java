/*
 * Shows the money and status part of one parking order and changes it as the order moves from
 * booked to entered, paid, left or expired. Each state method sets which rows are visible and what
 * they say from an OrderApplyInfo. The coupon methods keep a running amount of applied coupons,
 * couponCovert, and redraw the pay button after each change. initCouponShow must run first to set
 * the coupon limit.
 */
package com.evrivex.upark.ui.book;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.ui.common.BaseViewHolder;

public class ExtraViewHolder extends BaseViewHolder {
    @Bind(R.id.book_cancel)
    Button bookCancel;
    @Bind(R.id.parking_tip_center)
    TextView parkingTipCenter;
    @Bind(R.id.parking_tip_right)
    TextView parkingTipRight;
    @Bind(R.id.park_pay)
    TextView parkPay;
    @Bind(R.id.parking_pay_layout)
    RelativeLayout parkingPayLayout;
    @Bind(R.id.parking_money)
    TextView parkingMoney;
    @Bind(R.id.parking_coupons_layout)
    RelativeLayout parkingCouponsLayout;
    @Bind(R.id.parking_service)
    TextView parkingService;
    @Bind(R.id.parking_actual_money)
    TextView parkingActualMoney;
    @Bind(R.id.parking_actual_money_layout)
    RelativeLayout parkingActualMoneyLayout;
    @Bind(R.id.parking_money_layout)
    RelativeLayout parkingMoneyLayout;
    @Bind(R.id.parking_service_layout)
    RelativeLayout parkingServiceLayout;
    @Bind(R.id.parking_coupons_reduce)
    ImageButton parkingCouponsReduce;
    @Bind(R.id.parking_coupons_addition)
    ImageButton parkingCouponsAddition;
    @Bind(R.id.parking_coupons_money)
    TextView parkingCouponsMoney;
    @Bind(R.id.coupon_amount)
    TextView couponAmount;
    @Bind(R.id.parking_coupons_deduction_layout)
    RelativeLayout parkingCouponsDeductionLayout;
    @Bind(R.id.coupon_deduction_money)
    TextView couponDeductionMoney;
    @Bind(R.id.parking_paid_time)
    TextView parkingPaidTime;
    @Bind(R.id.parking_paid_time_layout)
    RelativeLayout parkingPaidTimeLayout;
    @Bind(R.id.parking_tip_layout)
    LinearLayout parkingTipLayout;
    @Bind(R.id.parking_tip_left)
    TextView parkingTipLeft;

    /**
     * Stays -1 until initCouponShow receives a positive fen amount.
     */
    private int couponTotalAmount = -1;//优惠券的总额（元）
    /**
     * Whole yuan of coupon now applied; initPayBtnShow subtracts it from the amount to pay.
     */
    private int couponCovert = 0;//优惠券转化为金额后的总数


    public ExtraViewHolder(View itemView, View.OnClickListener listener) {
        // The bound fields are used right after this call, so they must be set by the time super
        // returns.
        super(itemView);
        // The same listener receives clicks from both the cancel button and the pay row.
        bookCancel.setOnClickListener(listener);
        parkingPayLayout.setOnClickListener(listener);
    }

    /**
     * 预约后，未入场
     */
    public void stateUnin(final OrderApplyInfo mData) {

        // An order that has not entered has no parking charge yet, so only the service fee is
        // offered for payment.
        parkingMoneyLayout.setVisibility(View.GONE);
        if (mData.getService_paid() == 0) {
            parkingService.setText(String.format("%s元", mData.getServiceFee()));
            parkingPayLayout.setEnabled(true);
            parkPay.setText(String.format("支付服务费(%s元)", mData.getServiceFee()));
        } else {
            parkingService.setText(String.format("%s元(已支付)", mData.getServiceFee()));
            parkingPayLayout.setEnabled(false);
            parkPay.setText("无需支付");
        }
        parkingCouponsLayout.setVisibility(View.GONE);
        bookCancel.setVisibility(View.VISIBLE);

    }

    /**
     * 已入场
     */
    public void stateIn(OrderApplyInfo mData) {
        // Order matters: initPayBtnShow runs last, so the visibility and text it sets (such as
        // hiding the pay row) win over the lines above.
        parkingMoneyLayout.setVisibility(View.VISIBLE);
        parkingPayLayout.setVisibility(View.VISIBLE);
        bookCancel.setVisibility(View.GONE);
        initServiceShow(mData);
        initMoneyShow(mData);
        initPayBtnShow(mData);
    }

    /**
     * 检测支付后的离场时效
     *
     * @return true  检测时效已过期
     */
    public boolean stateInExpireOut(OrderApplyInfo mData) {
        // Times are in seconds. The order counts as overdue only when a payment exists and now is
        // past its effect_timestamp.
        boolean expire = mData.getPay() != null && System.currentTimeMillis() / 1000 > mData.getPay().getEffect_timestamp();
        if (expire) {
            // Overdue time is counted from pay_timestamp, not from effect_timestamp; for example,
            // with now at 1000 and pay at 600, convert gets 400.
            long expireTime = System.currentTimeMillis() / 1000 - mData.getPay().getPay_timestamp();
            parkingTipLeft.setText("出场已逾期");
            parkingTipCenter.setText(StringUtill.convert(expireTime));
            parkingTipRight.setText(",请去收费台缴费");
        }
        return expire;
    }

    /**
     * 服务费显示
     */
    public void initServiceShow(OrderApplyInfo mData) {
        // A service_paid value other than 0 or 1 leaves the previous text unchanged.
        if (mData.getService_paid() == 0) {
            parkingService.setText(String.format("%s元", mData.getServiceFee()));
        } else if (mData.getService_paid() == 1) {
            parkingService.setText(String.format("%s元(已支付)", mData.getServiceFee()));
        }
    }

    /**
     * 停车费显示
     */
    public void initMoneyShow(OrderApplyInfo mData) {
        // The charge sign picks the text: positive shows the amount, zero shows 0元, negative sends
        // the user to the pay counter.
        int parkingCharge = mData.getParking().getCharge();
        if (parkingCharge > 0) {
            parkingMoney.setText(String.format("%s元", mData.getParking().getCharge()));
        } else if (parkingCharge == 0) {
            parkingMoney.setText(String.format("0元"));
        } else {
            parkingMoney.setText("请去收费台缴费");
        }
    }

    /**
     * 结算页
     */
    public void stateOut(OrderApplyInfo mData) {
        // statePaid fills in the shared paid layout first; the lines below then replace the tip
        // text.
        statePaid(mData);
        if (mData.getPay() != null) {
            // If the car left before the paid window closed (spare > 0), the exit time is shown;
            // otherwise the overdue time since payment is shown.
            long spare = mData.getPay().getEffect_timestamp() - mData.getParking().getEnd();
            if (spare > 0) {
                parkingTipLeft.setText("车辆于");
                parkingTipCenter.setText(StringUtill.formatTimeByYear(mData.getParking().getEnd()));
                parkingTipRight.setText("出场");
            } else {
                long expireTime = mData.getParking().getEnd() - mData.getPay().getPay_timestamp();
                parkingTipLeft.setText("您的车辆逾期");
                parkingTipCenter.setText(StringUtill.convert(expireTime));
                parkingTipRight.setText("出场");
            }
        } else {
            parkingTipLeft.setText("车辆于");
            parkingTipCenter.setText(StringUtill.formatTimeByYear(mData.getParking().getEnd()));
            parkingTipRight.setText("出场");
        }
        parkingCouponsLayout.setVisibility(View.GONE);
    }

    /**
     * 预约订单超时
     */
    public void stateExpire() {
        // Hides every action row and shows only the fixed timeout message.
        parkingServiceLayout.setVisibility(View.GONE);
        bookCancel.setVisibility(View.GONE);
        parkingPayLayout.setVisibility(View.GONE);
        parkingTipLayout.setVisibility(View.VISIBLE);
        parkingTipLeft.setText("您的预定因");
        parkingTipCenter.setText("超时");
        parkingTipRight.setText("已自动取消");
    }


    /**
     * 已支付
     */
    public void statePaid(OrderApplyInfo mData) {
        // The paid total adds the service fee only when service_paid is 1. For example, pay total
        // 10 and fee 2 give 12, and with no payment it is just the fee or 0.
        initServiceShow(mData);
        initMoneyShow(mData);
        initVisibilityPaid();
        int alreadyPaidTotalAmount;
        if (mData.getPay() != null && mData.getService_paid() == 0) {
            alreadyPaidTotalAmount = mData.getPay().getTotal_amount();
        } else if (mData.getPay() != null && mData.getService_paid() == 1) {
            alreadyPaidTotalAmount = mData.getPay().getTotal_amount() + mData.getServiceFee();
        } else if (mData.getService_paid() == 1) {
            alreadyPaidTotalAmount = mData.getServiceFee();
        } else {
            alreadyPaidTotalAmount = 0;
        }
        // Both optional rows are hidden first, so a holder reused for an order without coupons
        // does not show old values.
        parkingCouponsDeductionLayout.setVisibility(View.GONE);
        parkingPaidTimeLayout.setVisibility(View.GONE);
        parkingActualMoney.setText(String.format("%s元", alreadyPaidTotalAmount));
        // The coupon and payment-time rows show only when the payment used a positive coupon
        // amount.
        if (mData.getPay() != null && mData.getPay().getCouponAmount() > 0) {
            parkingCouponsDeductionLayout.setVisibility(View.VISIBLE);
            couponDeductionMoney.setText(String.format("%s元", mData.getPay().getCouponAmount()));
            parkingPaidTimeLayout.setVisibility(View.VISIBLE);
            parkingPaidTime.setText(StringUtill.formatTimeByYear(mData.getPay().getPay_timestamp()));
        }
    }

    /**
     * The shared visibility for every paid or finished state: coupon picker and cancel hidden,
     * actual total and tip shown.
     */
    private void initVisibilityPaid() {
        parkingCouponsLayout.setVisibility(View.GONE);
        parkingActualMoneyLayout.setVisibility(View.VISIBLE);
        bookCancel.setVisibility(View.GONE);
        parkingPayLayout.setVisibility(View.GONE);
        parkingTipLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 支付按钮信息反馈
     */
    public void initPayBtnShow(OrderApplyInfo mData) {
        // With a positive charge, coupons are deducted. With service unpaid, fee 2, charge 10 and
        // couponCovert 3 give 2 + 10 - 3 = 9; with service paid the same gives 7.
        int parkingCharge = mData.getParking().getCharge();
        if (parkingCharge > 0) {
            parkingCouponsMoney.setText(String.valueOf(couponCovert));
            if (mData.getService_paid() == 0) {
                int payAmount = mData.getServiceFee() + mData.getParking().getCharge() - couponCovert;
                parkPay.setText(String.format("支付(含服务费)(%s元)", payAmount));
            } else if (mData.getService_paid() == 1) {
                int payAmount = parkingCharge - couponCovert;
                parkPay.setText(String.format("支付停车费(%s元)", payAmount));
                // Only this branch enables the pay row, for an order whose service fee was paid in
                // the booked state.
                parkingPayLayout.setEnabled(true);
            }
        } else if (parkingCharge == 0) {
            if (mData.getService_paid() == 0) {
                parkPay.setText(String.format("支付服务费(%s元)", mData.getServiceFee()));
            } else if (mData.getService_paid() == 1) {
                parkPay.setText("无需支付");
            }
        } else {
            if (mData.getService_paid() == 0) {
                parkPay.setText(String.format("支付服务费(%s)", mData.getServiceFee()));
            } else if (mData.getService_paid() == 1) {
                parkingTipLeft.setText("请去");
                parkingTipCenter.setText("收费台");
                parkingTipRight.setText("缴费");
                // With a negative charge and the fee already paid, nothing can be paid in the app,
                // so the pay row is hidden and the tip points to the counter.
                parkingPayLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 支付后刷新信息
     */
    public void refreshPaid(OrderApplyInfo mData) {
        // Needs getPay() to be non-null. spare is the seconds left before the paid window closes.
        long spare = mData.getPay().getEffect_timestamp() - System.currentTimeMillis() / 1000;
        if (spare > 0) {
            parkingTipLeft.setText("请在");
            // This shows the full window length (effect minus pay time), not the time still left.
            long pay = mData.getPay().getEffect_timestamp() - mData.getPay().getPay_timestamp();
            parkingTipCenter.setText(StringUtill.calculateStopTime(pay));
            parkingTipRight.setText("内离开");
        } else {
            parkingTipLeft.setText("出场已逾期");
            // spare is negative here, so negating it gives the seconds overdue.
            parkingTipCenter.setText(StringUtill.convert(-spare));
            parkingTipRight.setText(",请去收费台缴费");
        }
    }

    /**
     * 根据优惠券总额初始化停车费界面显示
     *
     * @param couponAmounts 优惠券的总额（分）
     */
    public void initCouponShow(int couponAmounts, View.OnClickListener listener, View.OnLongClickListener longListener) {
        // With zero or negative coupons the picker stays hidden and the listeners are not
        // attached.
        if (couponAmounts <= 0) {
            parkingCouponsLayout.setVisibility(View.GONE);
        } else {
            parkingCouponsLayout.setVisibility(View.VISIBLE);
            parkingCouponsReduce.setOnClickListener(listener);
            parkingCouponsReduce.setOnLongClickListener(longListener);
            parkingCouponsAddition.setOnClickListener(listener);
            parkingCouponsAddition.setOnLongClickListener(longListener);
            // Integer division drops the fen part, so 250 fen gives a limit of 2 yuan while the
            // label shows the full amount.
            couponTotalAmount = couponAmounts / 100;
            couponAmount.setText(String.format("优惠券总额：%s元", StringUtill.covertFen2Yuan(couponAmounts)));
        }
    }

    /**
     * Returns the amount applied so far, couponCovert, not the limit set in couponTotalAmount.
     */
    public int getCouponTotalAmount() {
        return couponCovert;
    }

    /**
     * 优惠券加减
     */
    public void couponAddition(OrderApplyInfo mData) {
        // Steps up by one yuan and clamps to the lesser of the charge and the coupon limit. For
        // example, with charge 5, limit 3 and couponCovert at 3, the step gives 4, which is over
        // 3, so it is set back to 3.
        couponCovert++;
        if (couponCovert <= mData.getParking().getCharge() &&
                couponCovert <= couponTotalAmount) {
            initPayBtnShow(mData);
        } else {
            if (mData.getParking().getCharge() < couponTotalAmount) {
                couponCovert = mData.getParking().getCharge();
            } else {
                couponCovert = couponTotalAmount;
            }
            initPayBtnShow(mData);
        }
    }

    /**
     * Steps down by one yuan. Below zero it is reset to 0 without redrawing, since the button
     * already showed the zero-coupon amount.
     */
    public void couponReduce(OrderApplyInfo mData) {
        couponCovert--;
        if (couponCovert >= 0) {
            initPayBtnShow(mData);
        } else {
            couponCovert = 0;
        }
    }

    /**
     * 使用或者撤销全部优惠券
     */
    public void couponAdditionAll(OrderApplyInfo mData) {
        // Applies as much as allowed: the lesser of the coupon limit and the charge. Nothing
        // changes when there is no parking record.
        if (mData.getParking() != null) {
            if (couponTotalAmount < mData.getParking().getCharge()) {
                couponCovert = couponTotalAmount;
            } else {
                couponCovert = mData.getParking().getCharge();
            }
            initPayBtnShow(mData);
        }
    }

    /**
     * Removes all applied coupons and redraws the full amount.
     */
    public void couponReduceAll(OrderApplyInfo mData) {
        couponCovert = 0;
        initPayBtnShow(mData);
    }
}
