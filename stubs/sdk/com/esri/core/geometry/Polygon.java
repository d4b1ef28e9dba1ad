/* Stand-in for the ArcGIS geometry types that the TY indoor map exposes (the served esri-geometry-api lacks getLabelPointForPolygon): plain values and real computation. */
package com.esri.core.geometry;

import java.util.ArrayList;
import java.util.List;

/** A closed ring of points. */
public class Polygon extends Geometry {
    final List<Point> points = new ArrayList<>();

    public Polygon(Point... points) {
        for (Point p : points) this.points.add(p);
    }
}
