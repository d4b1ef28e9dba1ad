/*
 * Per-request listener that splits BaseEntity results by error code, unless the presenter reports
 * it is destroyed. Success goes to onSuccessOk with the data, and any other code to
 * onSuccessNoZero with the server's desc text. Other data types reach neither hook.
 */
package com.evrivex.upark.http;

import com.evrivex.upark.common.Constant;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.response.Response;
import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.presenter.IHttpPresenter;

public abstract class MyHttpListener<Data> extends HttpListener<Data>{
    private IHttpPresenter mBasePresenter;

    /**
     * basePresenter must not be null, because onSuccess calls it without a check.
     */
    public MyHttpListener(IHttpPresenter basePresenter) {
        this.mBasePresenter = basePresenter;
    }

    @Override
    public void onSuccess(Data s, Response<Data> response) {
        super.onSuccess(s, response);

        if (!mBasePresenter.isDestroy()) {
            if (s instanceof BaseEntity){
               BaseEntity ss= (BaseEntity) s;
                if (ss.getError() == Constant.ERROR.SUCCESS){
                    onSuccessOk(s,response);
                }else{
                    onSuccessNoZero(ss.getDesc(),response);
                }
            }

        }

    }

    /**
     * Both hooks do nothing by default, so subclasses override the ones they need.
     */
    public void onSuccessOk(Data t,Response<Data> response){

    }

    public void onSuccessNoZero(String desc ,Response<Data> response){

    }
}
