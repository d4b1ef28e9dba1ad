/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.request;

import com.litesuits.http.exception.HttpClientException;
import com.litesuits.http.listener.HttpListener;
import com.litesuits.http.request.param.HttpMethods;
import com.litesuits.http.request.param.HttpParamModel;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/** A request: url, method, parameter object and listener. The body is turned into T by parse. */
public abstract class AbstractRequest<T> {
    private final String uri;
    private HttpMethods method;
    private HttpParamModel paramModel;
    private HttpListener<T> httpListener;

    protected AbstractRequest(String uri) {
        this.uri = uri;
    }

    public String getUri() {
        return uri;
    }

    /** The url with the parameters appended as a query string. */
    public String getFullUri() throws HttpClientException {
        String query = encodeParams();
        return query.length() == 0 ? uri : uri + (uri.contains("?") ? "&" : "?") + query;
    }

    public HttpMethods getMethod() {
        return method;
    }

    public AbstractRequest<T> setMethod(HttpMethods method) {
        this.method = method;
        return this;
    }

    public HttpParamModel getParamModel() {
        return paramModel;
    }

    public AbstractRequest<T> setParamModel(HttpParamModel paramModel) {
        this.paramModel = paramModel;
        return this;
    }

    public HttpListener<T> getHttpListener() {
        return httpListener;
    }

    public AbstractRequest<T> setHttpListener(HttpListener<T> httpListener) {
        this.httpListener = httpListener;
        return this;
    }

    /** The parameter object's non-null fields, inherited ones included, form-encoded. */
    public String encodeParams() throws HttpClientException {
        StringBuilder sb = new StringBuilder();
        if (paramModel == null) return "";
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = paramModel.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                int m = f.getModifiers();
                if (!Modifier.isStatic(m) && !Modifier.isTransient(m) && !f.isSynthetic()) fields.add(f);
            }
        }
        try {
            for (Field f : fields) {
                f.setAccessible(true);
                Object value = f.get(paramModel);
                if (value == null) continue;
                if (sb.length() > 0) sb.append('&');
                sb.append(URLEncoder.encode(f.getName(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(value), "UTF-8"));
            }
        } catch (Exception e) {
            throw new HttpClientException(e);
        }
        return sb.toString();
    }

    public abstract T parse(String body) throws Exception;
}
