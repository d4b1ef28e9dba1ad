/* Stand-in for the LiteHttp client library (not served): a small working HTTP client written from the app's callers. */
package com.litesuits.http.request.param;

/** How a cached answer is used; requests here always go to the network. */
public enum CacheMode {
    NetFirst
}
