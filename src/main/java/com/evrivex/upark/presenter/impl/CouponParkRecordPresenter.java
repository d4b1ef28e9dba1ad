/*
 * Loads the user's coupon parking records through the model and passes them to the view. An empty
 * result is turned into the same no-records call the model can make itself.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.ICouponRecordModel;
import com.evrivex.upark.model.callback.OnGetParkRecordCallback;
import com.evrivex.upark.model.entity.CouponParkRecordEntity;
import com.evrivex.upark.model.impl.CouponRecordModel;
import com.evrivex.upark.presenter.ICouponRecordPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.ICouponParkRecordView;

import java.util.List;

public class CouponParkRecordPresenter extends HttpPresenter implements ICouponRecordPresenter, OnGetParkRecordCallback {
    private ICouponParkRecordView mICouponParkRecordView;
    private ICouponRecordModel mICouponRecordModel;

    public CouponParkRecordPresenter(Context context, ICouponParkRecordView ibv) {

        super(context, ibv);
        mICouponParkRecordView = ibv;
        mICouponRecordModel = new CouponRecordModel(this);
    }

    @Override
    public void doCouponRecord() {
        // No wait dialog is involved; both results go straight to the view.
        mICouponRecordModel.doGetCouponParkRecord(this);
    }

    @Override
    public void onGetParkRecordSuccess(List<CouponParkRecordEntity> couponParkRecordEntitys) {
        // Only an empty list is redirected. A null list fails the first test and is passed to
        // getCouponRecordSuccess as it is.
        if (couponParkRecordEntitys != null && couponParkRecordEntitys.size() == 0) {
            onGetParkRecordNo("");
        } else {
            mICouponParkRecordView.getCouponRecordSuccess(couponParkRecordEntitys);
        }

    }

    @Override
    public void onGetParkRecordNo(String message) {
        mICouponParkRecordView.getCouponRecordNo();
    }
}
