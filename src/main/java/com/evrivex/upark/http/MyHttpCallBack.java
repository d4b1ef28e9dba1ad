/*
 * Observer notified by HttpOperation: onSuccess for each successful response, then onSuccessOK or
 * onSuccessNoZero for BaseEntity results, chosen by error code.
 */
package com.evrivex.upark.http;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

public interface MyHttpCallBack {
    void onRecCrsf(String crsf);



    void onSuccess(Object o,Response response);//请求成功

    /**请求失败
     *
     * @param e
     * @param code 服务返回的code,如果请求失败则为-1
     */
    void onFailure(HttpException e,int code,Response response);

    void onSuccessOK(Object o,Response response);//请求成功，且返回的error=0

    void onSuccessNoZero(Object o,Response response);//请求成功，且返回的error!=0
    /**
     * Observers returning true are skipped by every dispatch except onRecCrsf.
     */
    boolean isDestroy();
}
