/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.exception;

/** A request that cannot be built, such as a parameter that cannot be encoded. */
public class HttpClientException extends HttpException {
    public HttpClientException(Throwable cause) {
        super(cause);
    }
}
