/* Stand-in for the ArcGIS geometry types that the TY indoor map exposes (the served esri-geometry-api lacks getLabelPointForPolygon): plain values and real computation. */
package com.esri.core.geometry;

/** Base of the geometry values. */
public abstract class Geometry {
}
