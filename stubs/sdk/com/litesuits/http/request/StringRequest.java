/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.request;

/** A request whose body is handed on as text. */
public class StringRequest extends AbstractRequest<String> {
    public StringRequest(String url) {
        super(url);
    }

    @Override
    public String parse(String body) {
        return body;
    }
}
