/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.response;

import com.litesuits.http.data.HttpStatus;
import com.litesuits.http.data.NameValuePair;
import com.litesuits.http.exception.HttpException;
import com.litesuits.http.request.AbstractRequest;

/** The result of one request: status (null when no connection was made), headers and body. */
public class Response<T> {
    private final AbstractRequest<T> request;
    public HttpStatus httpStatus;
    public NameValuePair[] headers = new NameValuePair[0];
    public T result;
    public HttpException exception;

    public Response(AbstractRequest<T> request) {
        this.request = request;
    }

    public HttpStatus getHttpStatus() {
        return httpStatus;
    }

    public AbstractRequest<T> getRequest() {
        return request;
    }

    public NameValuePair[] getHeaders() {
        return headers;
    }
}
