/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.request.param;

/** Marks an object whose fields, inherited ones included, are the request's parameters. */
public interface HttpParamModel {
}
