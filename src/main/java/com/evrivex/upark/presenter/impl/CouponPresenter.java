/*
 * Fetches every coupon of the user through the model and shows them, or shows the no-coupon state
 * when nothing comes back.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IAllCouponModel;
import com.evrivex.upark.model.callback.OnGetAllCouponCallback;
import com.evrivex.upark.model.entity.CouponsEntity;
import com.evrivex.upark.model.impl.AllCouponModel;
import com.evrivex.upark.presenter.IAllCouponPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.ICouponView;

import java.util.List;

public class CouponPresenter extends HttpPresenter implements IAllCouponPresenter, OnGetAllCouponCallback {
    private ICouponView mICouponView;
    private IAllCouponModel mIAllCouponModel;

    public CouponPresenter(Context context, ICouponView ibv) {
        super(context, ibv);
        mICouponView = ibv;
        mIAllCouponModel = new AllCouponModel(this);
    }

    @Override
    public void doGetAllCoupon() {

        mIAllCouponModel.doGetAllCoupon(this);

    }

    @Override
    public void onGetAllCouponSuccess(List<CouponsEntity> couponsEntitys) {
        // Null and empty lists both end in OnGetCouponNo, the same path the model takes when it
        // reports no coupons itself. Only a list with at least one entry reaches
        // onGetAllCouponSuccess.
        if (couponsEntitys != null && couponsEntitys.size() != 0) {
            mICouponView.onGetAllCouponSuccess(couponsEntitys);
        } else {
            OnGetCouponNo();
        }

    }

    @Override
    public void OnGetCouponNo() {
        mICouponView.OnGetCouponNo();
    }
}
