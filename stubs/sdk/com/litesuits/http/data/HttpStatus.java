/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.data;

/** The HTTP status line of a response. */
public class HttpStatus {
    private final int code;
    private final String descrition;

    public HttpStatus(int code, String descrition) {
        this.code = code;
        this.descrition = descrition;
    }

    public int getCode() {
        return code;
    }

    @Override
    public String toString() {
        return code + " " + descrition;
    }
}
