/*
 * Queries the user's registered car info with a POST to checkCarInfo and sorts the result into two
 * outcomes: cars found, or none. The NoZero path and an OK reply with a missing or empty car list
 * both end in checkCarInfoNo, so callers cannot tell a server failure from an account with no
 * cars.
 */
package com.evrivex.upark.model.impl;

import com.litesuits.http.request.JsonRequest;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.response.Response;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.http.MyHttpListener;
import com.evrivex.upark.model.ICheckCarModel;
import com.evrivex.upark.model.callback.OnCheckCarCallback;
import com.evrivex.upark.model.common.BaseModel;
import com.evrivex.upark.model.entity.CarInfoEntity;
import com.evrivex.upark.presenter.IHttpPresenter;

/**
 * 查询车牌信息model层
 */

public class CheckCarModel extends BaseModel implements ICheckCarModel {

    public CheckCarModel(IHttpPresenter mBasePresenter) {
        super(mBasePresenter);
    }

    @Override
    public void checkCarInfo(final OnCheckCarCallback callback) {
        String url = Constant.URL.getUrl(Constant.URL.checkCarInfo);
        JsonRequest<CarInfoEntity> request = new JsonRequest<CarInfoEntity>(url, CarInfoEntity.class);
        request.setMethod(HttpMethods.Post);
        request.setHttpListener(new MyHttpListener<CarInfoEntity>(mBasePresenter) {
            @Override
            public void onSuccessOk(CarInfoEntity o, Response<CarInfoEntity> response) {
                // The null test must come first, because the || short-circuit keeps size() from
                // running on a null list. For example, a list of size 0 goes to checkCarInfoNo,
                // while a list of size 2 sends the whole entity to checkCarInfoSuccess.
                if (o.getCarInfo() == null || o.getCarInfo().size() == 0) {
                    callback.checkCarInfoNo();
                } else {
                    callback.checkCarInfoSuccess(o);
                }
            }

            @Override
            public void onSuccessNoZero(String resultInfo, Response<CarInfoEntity> response) {
                super.onSuccessNoZero(resultInfo, response);
                callback.checkCarInfoNo();
            }

        });
        mBasePresenter.getHttp().executeSync(request);
    }
}
