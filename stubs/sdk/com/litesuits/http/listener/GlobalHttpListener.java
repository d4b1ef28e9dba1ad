/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.listener;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/** Told of every request's result, before the request's own listener. */
public class GlobalHttpListener {
    public void onSuccess(Object data, Response<?> response) {
    }

    public void onFailure(HttpException e, Response<?> response) {
    }
}
