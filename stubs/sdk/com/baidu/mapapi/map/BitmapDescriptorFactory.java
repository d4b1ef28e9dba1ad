/* Plain stand-in for the Baidu map view (a renderer, not served): it keeps the map status, overlays and listeners and calls the app's listeners. */
package com.baidu.mapapi.map;

public final class BitmapDescriptorFactory {
    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
