/*
 * Lists the user's share records on the base list screen. getPresenter builds and stores the
 * presenter, and setUpRecycler attaches a ShareRecordAdapter. Each refresh asks the presenter to
 * load records, and the presenter answers through the view callbacks. Those either fill the
 * adapter and hide the empty view, or show an empty-state message with a retry action.
 */
package com.evrivex.upark.ui.coupon;

import com.evrivex.upark.model.entity.ShareRecordEntity;
import com.evrivex.upark.presenter.impl.ShareRecordPresenter;
import com.evrivex.upark.ui.common.BaseListFragment;
import com.evrivex.upark.view.IShareRecordVew;

import java.util.List;

public class ShareRecordFragment extends BaseListFragment implements IShareRecordVew{

    private ShareRecordAdapter adapter;
    private ShareRecordPresenter presenter;
    @Override
    public ShareRecordPresenter getPresenter() {
        // A new presenter is built and stored on every call, so onRefresh uses whichever was made
        // last.
        presenter = new ShareRecordPresenter(getContext(), this);
        return presenter;
    }

    @Override
    public void setUpRecycler() {
        super.setUpRecycler();
        adapter = new ShareRecordAdapter(getContext());
        listRecycler.setAdapter(adapter);

    }

    @Override
    public void onRefresh() {
        super.onRefresh();
        presenter.doGetShareRecord();
    }

    @Override
    public void onGetShareRecordSuccess(List<ShareRecordEntity> shareRecordEntity) {
        adapter.setEntities(shareRecordEntity);
        // Hides the empty view whenever this callback runs, whatever the size of the list.
        emptyViewHolder.hidden();
    }

    @Override
    public void onGetShareRecordNo(String reason) {
        // The reason passed in is not shown; the message and the retry label are fixed.
        emptyViewHolder.showInfoRetry("您没有分享记录","点击右上角购买优惠券分享吧","重试");
    }
}
