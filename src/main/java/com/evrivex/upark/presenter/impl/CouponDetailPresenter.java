/*
 * Gifts coupon value either to a licence plate or to a phone number. It takes the amount from the
 * view, validates the input, and sends one model request under a wait dialog. Success closes the
 * dialog and shows a success toast, while a failure shows the given message as an error toast.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.IMvCouponModel;
import com.evrivex.upark.model.callback.OnBaseCallback;
import com.evrivex.upark.model.impl.MvCouponModel;
import com.evrivex.upark.presenter.IMvCouponPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.ICouponDetailView;

public class CouponDetailPresenter extends HttpPresenter implements IMvCouponPresenter, OnBaseCallback {

    private ICouponDetailView mICouponDetailView;
    private IMvCouponModel mIMvCouponModel;

    public CouponDetailPresenter(Context context, ICouponDetailView ibv) {
        super(context, ibv);
        mICouponDetailView = ibv;
        mIMvCouponModel = new MvCouponModel(this);
    }

    @Override
    public void doMvCoupon(String licencePlate, String phoneNumber) {
        // With a plate, only its length is checked. Exactly 7 characters sends the request with no
        // amount or phone check, and any other length shows an error.
        if (licencePlate != null && !licencePlate.isEmpty()) {
            if (licencePlate.length() == 7) {
                showWaitDialog("赠送中");
                mIMvCouponModel.doMvCoupon(mICouponDetailView.getAmount(), licencePlate, phoneNumber, this);
            } else {
                showBigErrorToast("车牌号不正确");
            }
        } else {
            // no plate given: gift by phone number
            if (checkAmount() && checkPhone(phoneNumber)) {
                // Reached only when both checks pass; checkPhone runs only after checkAmount
                // succeeds, so at most one error toast appears.
                showWaitDialog("赠送中");
                mIMvCouponModel.doMvCoupon(mICouponDetailView.getAmount(), licencePlate, phoneNumber, this);
            }
        }
    }

    /**
     * Accepts an amount that is non-zero and not above the view's total. With a total of 50, an
     * amount of 60 is rejected, and 0 gets a different error toast.
     */
    private boolean checkAmount() {

        if (mICouponDetailView.getAmount() > mICouponDetailView.getTotalAmount()) {
            showBigErrorToast("赠送金额有误");
        } else if (mICouponDetailView.getAmount() != 0) {
            return true;
        } else {
            showBigErrorToast("请选择赠送金额");
        }
        return false;
    }

    public boolean checkPhone(String phone) {
        boolean OK = true;
        if (!phone.matches(StringUtill.TEL)) {
            showBigErrorToast("手机号码有误");
            OK = false;
        }
        return OK;
    }

    @Override
    public void onDoSuccess() {
        dismissWaitDialog();
        mICouponDetailView.showBigSuccessToast("赠送成功");
        mICouponDetailView.onMvCouponSuccess();
    }

    @Override
    public void onDoFailed(String message) {
        showBigErrorToast(message);
    }
}
