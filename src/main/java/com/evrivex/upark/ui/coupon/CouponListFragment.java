/*
 * Lists the user's coupons using BaseListFragment's recycler, swipe refresh and empty view.
 * CouponPresenter loads the coupons and calls back with onGetAllCouponSuccess or OnGetCouponNo. A
 * list fills CouponListAdapter and hides the empty view; no coupons shows an empty view with a buy
 * button. Tapping a coupon opens CouponDetailActivity for a result, and the list reloads when that
 * screen reports a change or when charging returns RESULT_OK.
 */
package com.evrivex.upark.ui.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;

import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.EmptyViewHolder;
import com.evrivex.upark.model.entity.CouponsEntity;
import com.evrivex.upark.presenter.impl.CouponPresenter;
import com.evrivex.upark.ui.common.BaseListFragment;
import com.evrivex.upark.view.ICouponView;

import java.util.List;

public class CouponListFragment extends BaseListFragment implements ICouponView, SwipeRefreshLayout.OnRefreshListener, CouponListAdapter.CouponItemClick {
    private CouponPresenter presenter;
    private CouponListAdapter adapter;

    /**
     * The job value travels in the arguments bundle under EXTRA_JOB, so it survives the fragment
     * being recreated.
     */
    public static CouponListFragment getInstance(int job) {
        CouponListFragment couponListFragment = new CouponListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(Constant.KEY.EXTRA_JOB, job);
        couponListFragment.setArguments(bundle);
        return couponListFragment;
    }

    @Override
    public CouponPresenter getPresenter() {
        // Each call creates a new presenter and stores it in the field that onRefresh uses.
        presenter = new CouponPresenter(getActivity(), this);
        return presenter;
    }

    @Override
    public void setUpRecycler() {
        super.setUpRecycler();
        // The adapter starts with no entities, so the list is empty until the presenter delivers
        // coupons.
        adapter = new CouponListAdapter(getActivity());
        adapter.setCouponItemClick(this);
        listRecycler.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh and both result paths reload the full coupon list.
        presenter.doGetAllCoupon();
    }


    @Override
    public void onEmptyBtnClick(int code) {
        switch (code) {
            case EmptyViewHolder.CODE_EMPTY_RETRY:
                // Retry falls back to the base fragment's handling.
                super.onEmptyBtnClick(code);
                break;
            // OnGetCouponNo passes this code, so the empty view's buy button leads to charging.
            case EmptyViewHolder.CODE_EMPTY_CUSTOM:
                turnToCharge();
                break;
        }
    }

    @Override
    public void onGetAllCouponSuccess(List<CouponsEntity> entities) {
        adapter.setEntities(entities);
        // The empty view is hidden whenever a list arrives.
        emptyViewHolder.hidden();
    }

    @Override
    public void OnGetCouponNo() {
        // The empty view shows no-coupon text and a buy button that reports CODE_EMPTY_CUSTOM.
        emptyViewHolder.showInfo("您没有优惠券", "购买优惠券可赠送", "立即购买", EmptyViewHolder.CODE_EMPTY_CUSTOM);
    }

    @Override
    public void onItemClick(CouponsEntity entity) {
        Intent intent = new Intent();
        intent.setClass(getActivity(), CouponDetailActivity.class);
        // The coupon goes to the detail screen as a parcelable extra under the key that
        // CouponDetailActivity.init reads.
        intent.putExtra(Constant.KEY.EXTRA_COUPON_ENTITY, entity);
        startActivityForResult(intent, Constant.REQUSER.REQUSET_VIEW_COUPON);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case Constant.REQUSER.REQUSET_VIEW_COUPON:
                // CouponDetailActivity sets this code after each successful gift, so the list
                // picks up new balances or removed coupons.
                if (resultCode == Constant.RESULT.RESULT_COUPON_CHANGE) {
                    onRefresh();
                }
                break;
            case Constant.REQUSER.REQUSET_CHARGE:
                // After charging, the list reloads only on RESULT_OK.
                if(resultCode == Activity.RESULT_OK){
                    onRefresh();
                }
                break;
        }
    }
}
