package com.evrivex.upark.presenter.Lock;

import android.content.Context;

import com.evrivex.upark.presenter.common.DataBasePresenter;
import com.evrivex.upark.view.common.ICommonView;

/**
 * Common base for lock presenters. It adds no behaviour beyond DataBasePresenter, whose local
 * databases keep the user's locks and orders.
 */
public abstract class LockBasePresenter extends DataBasePresenter {
    public <T extends ICommonView> LockBasePresenter(Context mContext, T mICommonView) {
        super(mContext, mICommonView);
    }
}
