/* Stand-in for the Baidu place search (an online service, not served): a small working replacement that searches the places file beside it. */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.PoiInfo;

import java.util.List;

public class PoiResult {
    private final List<PoiInfo> pois;

    PoiResult(List<PoiInfo> pois) {
        this.pois = pois;
    }

    /** The places found, or null when nothing matched. */
    public List<PoiInfo> getAllPoi() {
        return pois;
    }
}
