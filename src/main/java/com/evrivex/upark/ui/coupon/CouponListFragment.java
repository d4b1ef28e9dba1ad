package com.evrivex.upark.ui.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.evrivex.upark.model.entity.CouponsEntity;
import com.evrivex.upark.presenter.impl.CouponPresenter;
import com.evrivex.upark.ui.common.BaseListFragment;
import com.evrivex.upark.view.ICouponView;

import java.util.List;

/**
 * Coupon list page. It opens the detail screen for a tapped coupon and reloads when that screen
 * reports a change.
 */
public class CouponListFragment extends BaseListFragment implements ICouponView, SwipeRefreshLayout.OnRefreshListener, CouponListAdapter.CouponItemClick {
    private CouponPresenter presenter;
    private CouponListAdapter adapter;

    /**
     * The job value is stored in the arguments under EXTRA_JOB.
     */
    public static CouponListFragment getInstance(int job) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("EXTRA_JOB", job);
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }

    @Override
    public CouponPresenter getPresenter() {
        // Each call builds a new presenter, and the field keeps the latest one, which onRefresh
        // uses.
        presenter = new CouponPresenter(getActivity(), this);
        return presenter;
    }

    @Override
    public void setUpRecycler() {
        super.setUpRecycler();
        adapter = new CouponListAdapter(getActivity());
        adapter.setCouponItemClick(this);
        listRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        presenter.doGetAllCoupon();
    }


    @Override
    public void onEmptyBtnClick(int code) {
        switch (code) {
            case -1:
                super.onEmptyBtnClick(code);
                break;
            // Code 1 is the one passed by OnGetCouponNo, so the empty view's buy button leads to
            // charging.
            case 1:
                turnToCharge();
                break;
        }
    }

    @Override
    public void onGetAllCouponSuccess(List<CouponsEntity> entities) {
        adapter.setEntities(entities);
        emptyViewHolder.hidden();
    }

    @Override
    public void OnGetCouponNo() {
        emptyViewHolder.showInfo("您没有优惠券", "购买优惠券可赠送", "立即购买", 1);
    }

    @Override
    public void onItemClick(CouponsEntity entity) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CouponDetailActivity.class);
        intent.putExtra("EXTRA_COUPON_ENTITY", entity);
        // Request 21 is matched in onActivityResult against the detail screen's result code 232.
        startActivityForResult(intent, 21);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 21:
                if (resultCode == 232) {
                    onRefresh();
                }
                break;
            case 22:
                if(resultCode == Activity.RESULT_OK){
                    onRefresh();
                }
                break;
        }
    }
}
