/* Plain stand-in for the Baidu map view (a renderer, not served): it keeps the map status, overlays and listeners and calls the app's listeners. */
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

/** A change of centre and zoom: a new centre, an absolute zoom, or a zoom step. */
public final class MapStatusUpdate {
    private final LatLng target;
    private final Float zoom;
    private final float zoomBy;

    MapStatusUpdate(LatLng target, Float zoom, float zoomBy) {
        this.target = target;
        this.zoom = zoom;
        this.zoomBy = zoomBy;
    }

    MapStatus apply(MapStatus from, float min, float max) {
        float z = zoom != null ? zoom : from.zoom + zoomBy;
        z = Math.max(min, Math.min(max, z));
        return new MapStatus(target != null ? target : from.target, z, from.rotate);
    }
}
