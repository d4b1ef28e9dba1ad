/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.exception;

/** Any failure of a request: no connection, an error status or an unreadable body. */
public class HttpException extends Exception {
    public HttpException(String message) {
        super(message);
    }

    public HttpException(Throwable cause) {
        super(cause);
    }
}
