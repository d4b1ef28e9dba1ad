/* Stand-in for the ArcGIS geometry types that the TY indoor map exposes (the served esri-geometry-api lacks getLabelPointForPolygon): plain values and real computation. */
package com.esri.core.geometry;

public class Point extends Geometry {
    private final double x;
    private final double y;

    public Point(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
