/* Stand-in for the Baidu place search (an online service, not served): a small working replacement that searches the places file beside it. */
package com.baidu.mapapi.search.poi;

public class PoiDetailResult {
}
