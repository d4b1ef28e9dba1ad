/*
 * Cancels a booked lock order: it opens a wait dialog, passes the order id to the cancel-order
 * model, and relays the result to the cancel view.
 */
package com.evrivex.upark.presenter.impl;

import android.content.Context;

import com.evrivex.upark.model.ICancelOrderLockModel;
import com.evrivex.upark.model.callback.OnCancelOrderLockCallback;
import com.evrivex.upark.model.impl.CancelOrderModel;
import com.evrivex.upark.presenter.ICancelOrderLockPresenter;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.view.ICancelBookView;

public class CancelBookPresenter extends HttpPresenter implements  ICancelOrderLockPresenter,OnCancelOrderLockCallback {
    private ICancelBookView mICancelOrderView;
    private ICancelOrderLockModel mICancelOrderModel;

    public CancelBookPresenter(Context context, ICancelBookView mCancelOrderView) {
        super(context, mCancelOrderView);
        this.mICancelOrderView = mCancelOrderView;
        mICancelOrderModel = new CancelOrderModel(this);
    }

    /**
     * Results come back to the two callback methods below because the model is handed this
     * instance.
     */
    @Override
    public void doCancelOrderLock(int order) {
        mICancelOrderView.showWaitDialog("正在取消预定");
        mICancelOrderModel.cancelOrderLock(order,this);
    }

    @Override
    public void cancelOrderLockSuccess() {
        mICancelOrderView.cancelOrderLockSuccess();
    }

    /**
     * The model's reason is shown as a toast first, then the view's failure hook runs with no
     * arguments.
     */
    @Override
    public void cancelOrderLockFailed(String reason) {
        showToast(reason);
        mICancelOrderView.cancelOrderLockFailed();
    }
}
