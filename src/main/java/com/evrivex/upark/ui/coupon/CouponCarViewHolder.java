/*
 * Extends the car-entry holder for sharing. On top of the parent's plate entry it adds a phone
 * field and a custom level field. On commit it validates the phone and passes the plate and phone
 * to a share callback. Without a callback set through setShareInputCallback, commit only does the
 * parent's work. The keyboard controller hides the keyboard when focus moves away from these
 * fields.
 */
package com.evrivex.upark.ui.coupon;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.ui.car.CarViewHolder;

public class CouponCarViewHolder extends CarViewHolder {
    /**
     * Null until setShareInputCallback is called, and onCommitClick checks it before use.
     */
    private CarViewHolder.shareInputCallback shareInputCallback;

    @Bind(R.id.car_input_phone)
    EditText carInputPhone;
    @Bind(R.id.coupon_level_custom)
    EditText couponLevelCustom;

    /**
     * Supplied by the constructor. onLicenceContentClick tolerates it being null.
     */
    private ImmController immController;


    public CouponCarViewHolder(Context context, View view, boolean isShowPass, ImmController immController) {
        super(context, view, isShowPass);
        this.immController = immController;
        // Phone-field clicks are routed through this holder's onClick.
        carInputPhone.setOnClickListener(this);
    }


    private String getPhone() {
        return carInputPhone.getText().toString();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.coupon_level_custom:
                // Hides the keyboard when a click on the custom level field reaches this handler.
                immController.hideImm();
                break;

        }
    }


    @Override
    public void onLicenceContentClick() {
        super.onLicenceContentClick();
        if (null != immController)
            immController.hideImm();
        // After the keyboard is hidden, focus is cleared from both inputs.
        carInputPhone.clearFocus();
        couponLevelCustom.clearFocus();
    }

    @Override
    public void onCommitClick() {
        super.onCommitClick();
        if (shareInputCallback != null) {

            // An invalid phone shows a toast and stops here, so the callback is not called.
            if (!checkPhone()) {
                return;
            }

            // A plate that is empty or not exactly 7 characters is sent as null with the phone;
            // for example, a 6-character plate gives (null, phone). A 7-character plate is sent
            // only if checkLicencePlate passes; otherwise nothing is sent.
            if (TextUtils.isEmpty(getLicencePlate()) || getLicencePlate().length() != 7)
                shareInputCallback.inputResultShare(null, getPhone());
            else if (checkLicencePlate())
                shareInputCallback.inputResultShare(getLicencePlate(), getPhone());
        }
    }

    public void setShareInputCallback(CarViewHolder.shareInputCallback callback) {
        shareInputCallback = callback;
    }

    public boolean checkPhone() {
        boolean result = true;
        // The phone must match the StringUtill.TEL pattern. On a mismatch a long toast is shown
        // and false is returned.
        if (!getPhone().matches(StringUtill.TEL)) {
            Toast.makeText(context, "手机号码不正确"+"", Toast.LENGTH_LONG).show();

            result = false;
        }
        return result;
    }
}
