/*
 * Lets the user pick a payment channel from a bottom sheet, type a whole-number amount and commit,
 * which asks the presenter for a charge. The presenter answers through onGetChargeSuccess with a
 * charge string. The activity then launches a payment activity inside its own package and reads
 * pay_result when that activity returns. On success it shows a toast, sets RESULT_OK and closes;
 * any other result shows an error toast and keeps the screen open.
 */
package com.evrivex.upark.ui.coupon;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.evrivex.upark.BuildConfig;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.bomdia.BottomActionSheetDialog;
import com.evrivex.upark.custom.bomdia.OnSheetItemClickListener;
import com.evrivex.upark.custom.bomdia.SheetItemColor;
import com.evrivex.upark.presenter.impl.CouponChargePresenter;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.view.IChargeView;

public class ChargeActivity extends ToolBarActivity implements IChargeView, OnSheetItemClickListener {

    /**
     * Lets onActivityResult recognise the result of the payment activity started in
     * onGetChargeSuccess.
     */
    private static final int PAY_REQUEST_CODE = 255;

    @Bind(R.id.charge_channel_img)
    ImageView chargeChannelImg;
    @Bind(R.id.charge_channel_name)
    TextView chargeChannelName;


    @Bind(R.id.charge_amount)
    EditText chargeAmount;
    @Bind(R.id.charge_input_err)
    TextView chargeInputErr;


    private CouponChargePresenter presenter;
    /**
     * Starts as PAY_ALIPAY, and onClick(int, Object) changes it. The current value is sent with
     * each commit.
     */
    private String channel = Constant.PAY.PAY_ALIPAY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new CouponChargePresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_charge, presenter);

        // Binding runs after the layout is set, so the annotated views exist when they are looked
        // up.
        ButterKnife.bind(this);
    }

    @Override
    public void onGetChargeSuccess(String charge) {

        Intent intent = new Intent();
        String packageName = BuildConfig.APPLICATION_ID;
        // The component name is built from the application id, giving the app id followed by
        // ".wxapi.WXPayEntryActivity". The charge string goes with it as an extra.
        ComponentName componentName = new ComponentName(
                packageName, packageName + ".wxapi.WXPayEntryActivity");
        intent.setComponent(componentName);
        intent.putExtra("com.pingplusplus.android.PaymentActivity.CHARGE", charge);
        startActivityForResult(intent, PAY_REQUEST_CODE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PAY_REQUEST_CODE:
                // Only RESULT_OK with a non-null pay_result is handled. Other result codes change
                // nothing, and data is expected to carry extras when the result is OK.
                if (resultCode == RESULT_OK) {
                    /* 处理支付结果 */
                    String result = data.getExtras().getString("pay_result");
                    if (result != null) {
                        // Any string other than "success" counts as a failure, and the screen
                        // stays open.
                        if (!TextUtils.equals(result, "success")) {
                            showBigErrorToast("支付失败");
                        } else {
                            showBigSuccessToast("支付成功");
                            setResult(RESULT_OK);
                            finish();
                        }


                    }

                }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.charge_channel:
                BottomActionSheetDialog dialog = new BottomActionSheetDialog(this);
                // The chosen item comes back through onClick(int, Object), which maps which 1 and
                // 2 to the two channels.
                dialog.addSheetItem("支付宝", 1, SheetItemColor.Blue, this);
                dialog.addSheetItem("微信", 1, SheetItemColor.Blue, this);
                dialog.builder().setTitle("请选择充值渠道").show();
                break;
            case R.id.charge_clear:
                chargeAmount.setText("");
                break;
            case R.id.charge_commit:

                // getAmount returns 0 after showing a tip for empty, non-numeric or zero input. A
                // negative number gets no tip and is simply not sent.
                int amount = getAmount();
                if (amount > 0) {
                    chargeInputErr.setVisibility(View.INVISIBLE);
                    // Whole units are multiplied by 100 before sending. For example, an entry of
                    // 12 is sent as 1200.
                    presenter.doCouponCharge(amount * 100, channel);
                }
                break;
        }
    }

    /**
     * Input must be a plain integer: "12.5" throws NumberFormatException and returns 0 with an
     * error tip. This method never hides the tip; commit hides it once the amount is positive.
     */
    public int getAmount() {
        String input = chargeAmount.getText().toString();

        int amount = 0;
        try {
            if (TextUtils.isEmpty(input)) {
                showErrTip("请输入充值金额!");
                return 0;
            }
            amount = Integer.parseInt(input);
        } catch (NumberFormatException e) {
            showErrTip("输入金额有误!");
            return 0;
        }
        if (amount == 0)
            showErrTip("请输入有效金额!");
        return amount;
    }

    public void showErrTip(String content) {
        // Shows the error TextView, which commit hides again after a valid amount.
        chargeInputErr.setVisibility(View.VISIBLE);
        chargeInputErr.setText(content);
    }

    @Override
    public void onClick(int which, Object obj) {
        // which 1 selects PAY_ALIPAY and 2 selects PAY_WXPAY, with the icon and name updated to
        // match. Any other value leaves the channel unchanged.
        switch (which) {
            case 1:
                chargeChannelImg.setImageResource(R.mipmap.ic_alipay_small);
                channel = Constant.PAY.PAY_ALIPAY;
                chargeChannelName.setText("支付宝");
                break;
            case 2:
                chargeChannelImg.setImageResource(R.mipmap.ic_wechat);
                channel = Constant.PAY.PAY_WXPAY;
                chargeChannelName.setText("微信钱包");
                break;
        }
    }
}
