/*
 * Publishes a parking space for rent. didCommitShare shows a wait dialog and sends the space id
 * with its begin and end times to the share model. The model reports back through
 * commitShareSuccess or commitShareFailed, which forward to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IShareModel;
import com.evrivex.upark.model.callback.OnShareLockCallback;
import com.evrivex.upark.model.entity.LetCheckEntity;
import com.evrivex.upark.model.impl.ShareModel;
import com.evrivex.upark.presenter.ISharePresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IShareView;

public class SharePresenter extends HttpPresenter implements ISharePresenter,OnShareLockCallback {

    private IShareView mIShareView;
    private IShareModel mIShareModel;

    public SharePresenter(Context mContext, IShareView mICommonView) {
        super(mContext, mICommonView);
        this.mIShareView = mICommonView;
        this.mIShareModel  = new ShareModel(this);
    }

    @Override
    public void didCommitShare(long begin, long end, int spaceId) {
        mIShareView.showWaitDialog("正在发布招租信息");
        // No callback is passed here; the model reports to the presenter it was given in the
        // constructor.
        mIShareModel.commitShare(begin,end,spaceId);
    }

    @Override
    public void commitShareSuccess(LetCheckEntity s) {
        // The toast comes from this presenter before the view is told, so each success shows it
        // whatever the view does next.
        showToast("发布招租信息成功");
        mIShareView.commitShareSuccess(s);
    }

    @Override
    public void commitShareFailed() {
        mIShareView.commitShareFailed();
    }
}
