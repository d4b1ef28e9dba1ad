/* Stand-in for the Baidu place search (an online service, not served): a small working replacement that searches the places file beside it. */
package com.baidu.mapapi.search.core;

import com.baidu.mapapi.model.LatLng;

public class PoiInfo {
    public String name;
    public String address;
    public String city;
    public LatLng location;
}
