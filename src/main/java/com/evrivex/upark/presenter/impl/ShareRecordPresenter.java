/*
 * Loads the list of space-sharing records. doGetShareRecord asks the model, passing this presenter
 * as callback. The model answers with either the record list or a reason when there are none, and
 * each is forwarded unchanged to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IShareRecordModel;
import com.evrivex.upark.model.callback.OnGetShareRecordCallback;
import com.evrivex.upark.model.entity.ShareRecordEntity;
import com.evrivex.upark.model.impl.ShareRecordModel;
import com.evrivex.upark.presenter.IShareRecordPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IShareRecordVew;

import java.util.List;

public class ShareRecordPresenter extends HttpPresenter implements IShareRecordPresenter ,OnGetShareRecordCallback{

    private IShareRecordModel mIShareRecordModel;
    private IShareRecordVew mIShareRecordVew;

    public ShareRecordPresenter(Context mContext, IShareRecordVew mIBaseView) {
        super(mContext, mIBaseView);
        this.mIShareRecordVew = mIBaseView;
        // The model is given this presenter both here and on each doGetShareRecord call.
        this.mIShareRecordModel = new ShareRecordModel(this);
    }

    @Override
    public void doGetShareRecord(){
        mIShareRecordModel.doGetShareRecord(this);
    }

    @Override
    public void onGetShareRecordSuccess(List<ShareRecordEntity> entities) {
        mIShareRecordVew.onGetShareRecordSuccess(entities);
    }

    @Override
    public void onGetShareRecordNo(String reason) {
        // This path carries only a reason string from the model, and it goes to the view as
        // received.
        mIShareRecordVew.onGetShareRecordNo(reason);
    }
}
