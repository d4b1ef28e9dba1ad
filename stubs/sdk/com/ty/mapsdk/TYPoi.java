/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import com.esri.core.geometry.Geometry;

public class TYPoi {
    private final String name;
    private final Geometry geometry;

    public TYPoi(String name, Geometry geometry) {
        this.name = name;
        this.geometry = geometry;
    }

    public Geometry getGeometry() {
        return geometry;
    }

    public String getName() {
        return name;
    }
}
