/*
 * Fetches share records with a parameterless GET and splits the outcome three ways for the
 * callback. The outcomes are: records present, an empty list, or a non-zero server result with its
 * reason. Apart from the base listener handling kept through the super call,
 * OnGetShareRecordCallback is the only channel back to the caller.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.IShareRecordModel;
import com.evrivex.upark.model.callback.OnGetShareRecordCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.ShareRecordInfo;
import com.evrivex.upark.presenter.IHttpPresenter;

public class ShareRecordModel extends BaseModel implements IShareRecordModel {
    public ShareRecordModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void doGetShareRecord(final OnGetShareRecordCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.shareRecord);
        JsonRequest<ShareRecordInfo> request = new JsonRequest<ShareRecordInfo>(url, ShareRecordInfo.class);
        request.setMethod(HttpMethods.Get);
        request.setHttpListener(new MyHttpListener<ShareRecordInfo>(mBasePresenter) {
            @Override
            public void onSuccessOk(ShareRecordInfo s, Response<ShareRecordInfo> response) {
                // Only a non-null empty list counts as "no records", and it gets the fixed
                // no-share-records message; a null list falls to the else branch and reaches
                // onGetShareRecordSuccess as null. For example, size 0 gives the message, while
                // size 3 passes all three records on.
                if(s.getShareRecord() != null && s.getShareRecord().size() == 0) {
                    callback.onGetShareRecordNo("没有分享记录");
                } else {
                    callback.onGetShareRecordSuccess(s.getShareRecord());
                }
            }

            @Override
            public void onSuccessNoZero(String reason, Response<ShareRecordInfo> response) {
                // The base hook runs before the callback, so the presenter-side handling happens
                // first.
                super.onSuccessNoZero(reason, response);
                callback.onGetShareRecordNo(reason);
            }
        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
