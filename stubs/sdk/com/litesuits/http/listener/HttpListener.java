/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/** The listener of one request, called on the main thread. */
public class HttpListener<Data> {
    public void onSuccess(Data data, Response<Data> response) {
    }

    public void onFailure(HttpException e, Response<Data> response) {
    }
}
