/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http;

import android.content.Context;

import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.listener.GlobalHttpListener;
import com.litesuits.http.request.param.CacheMode;
import com.litesuits.http.request.param.HttpMethods;

import java.util.ArrayList;
import java.util.List;

/** Settings of a LiteHttp client: timeouts, default method, global listener and common headers. */
public class HttpConfig {
    Context context;
    int connectTimeout;
    int socketTimeout;
    HttpMethods defaultMethod = HttpMethods.Get;
    GlobalHttpListener globalListener;
    boolean doStatistics;
    String cacheDirPath;
    long cacheExpireMillis;
    CacheMode cacheMode;
    List<NameValuePair> commonHeaders = new ArrayList<>();

    public HttpConfig(Context context) {
        this.context = context;
    }

    public HttpConfig setTimeOut(int connectTimeout, int socketTimeout) {
        this.connectTimeout = connectTimeout;
        this.socketTimeout = socketTimeout;
        return this;
    }

    public HttpConfig setDefaultHttpMethod(HttpMethods method) {
        defaultMethod = method;
        return this;
    }

    public HttpConfig setGlobalHttpListener(GlobalHttpListener listener) {
        globalListener = listener;
        return this;
    }

    public HttpConfig setDoStatistics(boolean doStatistics) {
        this.doStatistics = doStatistics;
        return this;
    }

    /**
     * Cache path, expiry and mode are only stored, since this stub's LiteHttp never reads them and
     * always goes to the network, unlike LiteHttp, which serves cached answers according to these
     * settings.
     */
    public HttpConfig setCacheDirPath(String path) {
        cacheDirPath = path;
        return this;
    }

    public HttpConfig setDefaultCacheExpireMillis(long millis) {
        cacheExpireMillis = millis;
        return this;
    }

    public HttpConfig setDefaultCacheMode(CacheMode mode) {
        cacheMode = mode;
        return this;
    }

    public HttpConfig setCommonHeaders(List<NameValuePair> headers) {
        commonHeaders = headers == null ? new ArrayList<NameValuePair>() : headers;
        return this;
    }
}
