/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.request.param;

public enum HttpMethods {
    Get, Post
}
