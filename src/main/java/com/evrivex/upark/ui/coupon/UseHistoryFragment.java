/*
 * Lists coupon use records on the base list screen. getPresenter creates the presenter, and
 * setUpRecycler attaches a UseHistoryAdapter. A pull-to-refresh asks the presenter to reload
 * records. Its callbacks either fill the adapter and hide the empty view, or show a fixed
 * empty-state message with a retry label.
 */
package com.evrivex.upark.ui.coupon;

import android.support.v4.widget.SwipeRefreshLayout;

import com.evrivex.upark.model.entity.CouponParkRecordEntity;
import com.evrivex.upark.presenter.impl.CouponParkRecordPresenter;
import com.evrivex.upark.ui.common.BaseListFragment;
import com.evrivex.upark.view.ICouponParkRecordView;

import java.util.List;

public class UseHistoryFragment extends BaseListFragment implements ICouponParkRecordView,SwipeRefreshLayout.OnRefreshListener{

    private CouponParkRecordPresenter presenter;
    private UseHistoryAdapter adapter;

    @Override
    public CouponParkRecordPresenter getPresenter() {
        // Builds and stores a new presenter on each call, and onRefresh uses the one stored last.
        presenter = new CouponParkRecordPresenter(getContext(),this);
        return presenter;
    }

    @Override
    public void setUpRecycler() {
        super.setUpRecycler();
        adapter = new UseHistoryAdapter(getContext());
        listRecycler.setAdapter(adapter);
    }

    @Override
    public void getCouponRecordSuccess(List<CouponParkRecordEntity> couponParkRecordEntities) {
        adapter.setParkRecordEntities(couponParkRecordEntities);
        // Hides the empty view whenever records arrive, even if the list is empty.
        emptyViewHolder.hidden();
    }

    @Override
    public void getCouponRecordNo() {
        emptyViewHolder.showInfoRetry("没有使用记录","这里显示优惠券使用记录","重试");
    }

    /**
     * This refresh only asks the presenter to reload and does not call the base onRefresh first,
     * unlike the share-record screen.
     */
    @Override
    public void onRefresh() {
        presenter.doCouponRecord();
    }
}
