/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.request;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/** A request whose JSON body becomes an object of the given type, by field name. */
public class JsonRequest<T> extends AbstractRequest<T> {
    private static final Gson GSON = new Gson();
    private final Type resultType;

    public JsonRequest(String url, Type resultType) {
        super(url);
        this.resultType = resultType;
    }

    @Override
    public T parse(String body) {
        return GSON.fromJson(body, resultType);
    }
}
