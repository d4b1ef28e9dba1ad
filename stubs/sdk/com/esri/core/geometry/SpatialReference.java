/* Stand-in for the ArcGIS geometry types that the TY indoor map exposes (the served esri-geometry-api lacks getLabelPointForPolygon): plain values and real computation. */
package com.esri.core.geometry;

/** The plane the indoor map's coordinates lie in. */
public final class SpatialReference {
    public static final SpatialReference DEFAULT = new SpatialReference();
}
