/* Plain stand-in for the Baidu map view (a renderer, not served): it keeps the map status, overlays and listeners and calls the app's listeners. */
package com.baidu.mapapi.map;

/** The image of a marker, by drawable resource id. */
public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
