/*
 * Sends the feedback text currently in the view to the model and tells the view when the model
 * reports success; no wait dialog is shown.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.IFeedbackModel;
import com.evrivex.upark.model.callback.OnFeedBackCallback;
import com.evrivex.upark.model.impl.FeedbackModel;
import com.evrivex.upark.presenter.IFeedBackPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.IFeedbackView;

public class FeedbackPresenter extends HttpPresenter implements IFeedBackPresenter, OnFeedBackCallback {

    private IFeedbackView mIFeedbackView;
    private IFeedbackModel mIFeedbackModel;

    public FeedbackPresenter(Context context, IFeedbackView ibv) {
        super(context, ibv);
        mIFeedbackView = ibv;
        mIFeedbackModel = new FeedbackModel(this);
    }

    @Override
    public void doFeedback() {
        // The text is read at the moment of the call, so it is whatever the field holds when the
        // user submits.
        mIFeedbackModel.feedback( mIFeedbackView.getFeedback(),this);
    }

    @Override
    public void feedbackSuccess() {
        mIFeedbackView.feedbackSuccess();
    }
}
