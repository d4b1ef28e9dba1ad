package com.evrivex.upark.presenter.Lock;

import android.content.Context;

import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.common.ICommonView;

/**
 * Common base for lock presenters. It adds no behaviour beyond HttpPresenter.
 */
public abstract class LockBasePresenter extends HttpPresenter {
    public <T extends ICommonView> LockBasePresenter(Context mContext, T mICommonView) {
        super(mContext, mICommonView);
    }
}
