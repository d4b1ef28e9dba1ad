/*
 * Base for presenters that talk to the server through the app's HttpOperation: it registers itself
 * as a global HTTP callback while alive, turns failure codes into view hooks and error toasts, and
 * closes the wait dialog when a request ends. onCreate must run for the global callbacks to
 * arrive, and onDestroy unregisters and cancels; every view call is skipped when the view is null.
 * Subclasses reuse showWaitDialog, showToast and the other helpers, and override the response
 * hooks they need.
 */
package com.evrivex.upark.presenter.common;

import android.content.Context;

import com.evrivex.upark.common.Constant;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.http.HttpOperation;
import com.evrivex.upark.http.MyHttpCallBack;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.presenter.IHttpPresenter;
import com.evrivex.upark.view.common.IBaseView;

/**
 * function: 基类
 * 1.增加和移除 HttpCallBack
 * 2.取消和继续任务
 * 3.统一的错误提示处理
 */
public abstract class HttpPresenter implements MyHttpCallBack, IHttpPresenter {
    public IBaseView mIBaseView;
    public LocalConfig mConfig;
    public HttpOperation http;

    /**
     * Set by onCreate and onDestroy; it starts false, so a presenter on which onCreate was never
     * called still counts as alive.
     */
    private boolean isDestroy;
    /**
     * Off by default, so onSuccessNoZero shows no toast until setShowToast(true) is called.
     */
    private boolean isShowToast = false;

    /**
     * The common header is set up again each time a presenter is built.
     */
    public HttpPresenter(Context mContext, IBaseView mIBaseView) {
        this.mIBaseView = mIBaseView;
        this.mConfig = LocalConfig.getInstance(mContext);
        http = HttpOperation.getInstance(mContext);
        http.initCommonHeader();
    }

    public void onCreate() {
        isDestroy = false;
        http.addGlobalHttpCallBack(this);
    }

    /**
     * The flag is set before unregistering and cancelling, so anything that checks isDestroy
     * during that cleanup already sees the presenter as destroyed.
     */
    public void onDestroy() {
        isDestroy = true;
        http.removeGlobalHttpCallBack(this);
        cancel();
    }

    public void showWaitDialog(String msg) {
        if (mIBaseView != null)
            mIBaseView.showWaitDialog(msg);
    }

    public void dismissWaitDialog() {
        if (mIBaseView != null)
            mIBaseView.dismissWaitDialog();
    }

    @Override
    public boolean isDestroy() {
        return isDestroy;
    }

    public void cancel() {
        http.cancel();
    }

    public void setShowToast(boolean showToast) {
        isShowToast = showToast;
    }

    public boolean isShowToast() {
        return isShowToast;
    }

    public Context getContext() {
        return http.getContext();
    }

    public void setmContext(Context mContext) {
        http.setContext(mContext);
    }

    @Override
    public HttpOperation getHttp() {
        return http;
    }

    public void toContinueTask() {
        http.toContinueTask();
    }

    @Override
    public void onSuccess(Object o, Response response) {
        dismissWaitDialog();
    }

    /**
     * Each known code goes to its own handler and any other code counts as an unknown error; the
     * wait dialog is closed last in every case.
     */
    @Override
    public void onFailure(HttpException e, int errorNo, Response response) {
        switch (errorNo) {
            case Constant.ERROR.NO_INTERNET:
                noInternet();
                break;
            case Constant.ERROR.PAGE_NOT_FOUND:
                pageNoFound();
                break;
            case Constant.ERROR.GET_CRSF_FAILED:
                showToast("服务器内部异常");
                break;
            default:
                unKnowError();
        }
        dismissWaitDialog();
    }

    /**
     * With no view, neither the hook nor the big toast is shown.
     */
    public void noInternet() {
        if (mIBaseView != null) {
            mIBaseView.noInternet();
            showBigErrorToast("无法访问网络!");
        }
    }

    public void pageNoFound() {
        if (mIBaseView != null) {
            mIBaseView.pageNoFound();
            showBigErrorToast("未找到页面");
        }
    }

    public void unKnowError() {
        if (mIBaseView != null) {
            mIBaseView.unKnowError();
            showBigErrorToast("未知错误!");
        }
    }

    /**
     * Shows the entity's description only when toasts are switched on and the presenter is not
     * destroyed; a response that is not a BaseEntity just closes the dialog.
     */
    @Override
    public void onSuccessNoZero(Object o, Response response) {
        if (o instanceof BaseEntity) {
            if (isShowToast() && !isDestroy) {
                showToast(((BaseEntity) o).getDesc());
            }
        }
        dismissWaitDialog();
    }

    @Override
    public void onSuccessOK(Object o, Response response) {
        if (mIBaseView != null) {
            mIBaseView.onSuccess();
        }
        dismissWaitDialog();
    }

    @Override
    public void onRecCrsf(String crsfe) {

    }

    public void showToast(String msg) {
        if (mIBaseView != null)
            mIBaseView.showToast(msg);
    }

    public void showBigErrorToast(String msg) {
        if (mIBaseView != null)
            mIBaseView.showBigErrorToast(msg);
    }
}
