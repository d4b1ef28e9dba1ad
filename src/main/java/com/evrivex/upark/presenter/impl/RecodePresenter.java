/*
 * Loads the operation record list. didOpRecord asks the record model for it with this presenter as
 * callback. The result comes back either as opRecordSuccess with the entity or as onRecoredFailed,
 * and each is handed unchanged to the view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IRecordModel;
import com.evrivex.upark.model.callback.OnRecordCallback;
import com.evrivex.upark.model.entity.OpRecordEntity;
import com.evrivex.upark.model.impl.RecordModel;
import com.evrivex.upark.presenter.IOpRecodePresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IRecordView;

public class RecodePresenter extends HttpPresenter implements IOpRecodePresenter, OnRecordCallback {

    private IRecordModel mIRecordModel;
    private IRecordView mIRecordView;

    public RecodePresenter(Context context, IRecordView iRecordView) {
        super(context, iRecordView);
        this.mIRecordView = iRecordView;
        // The model gets this presenter at construction and again on each opRecord call.
        this.mIRecordModel = new RecordModel(this);
    }

    @Override
    public void didOpRecord() {
        mIRecordModel.opRecord(this);
    }

    @Override
    public void opRecordSuccess(OpRecordEntity opRecordEntity) {
        mIRecordView.opRecordSuccess(opRecordEntity);
    }

    @Override
    public void onRecoredFailed() {
        mIRecordView.onRecoredFailed();
    }
}
