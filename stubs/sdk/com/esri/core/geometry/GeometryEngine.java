/* Stand-in for the ArcGIS geometry types that the TY indoor map exposes (the served esri-geometry-api lacks getLabelPointForPolygon): plain values and real computation. */
package com.esri.core.geometry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GeometryEngine {
    /**
     * A point inside the polygon for its label: the area centroid when that lies inside, else the
     * middle of the widest inside span of the horizontal line through it.
     */
    public static Point getLabelPointForPolygon(Polygon polygon, SpatialReference sr) {
        List<Point> pts = polygon.points;
        int n = pts.size();
        if (n == 0) return null;
        double a = 0, cx = 0, cy = 0;
        for (int i = 0; i < n; i++) {
            Point p = pts.get(i), q = pts.get((i + 1) % n);
            double cross = p.getX() * q.getY() - q.getX() * p.getY();
            a += cross;
            cx += (p.getX() + q.getX()) * cross;
            cy += (p.getY() + q.getY()) * cross;
        }
        if (Math.abs(a) < 1e-12) return pts.get(0);
        Point c = new Point(cx / (3 * a), cy / (3 * a));
        if (contains(pts, c)) return c;
        // Crossings of the line y = c.y with the edges, sorted; inside spans run between pairs.
        List<Double> xs = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            Point p = pts.get(i), q = pts.get((i + 1) % n);
            if ((p.getY() > c.getY()) != (q.getY() > c.getY())) {
                xs.add(p.getX() + (c.getY() - p.getY()) * (q.getX() - p.getX()) / (q.getY() - p.getY()));
            }
        }
        Collections.sort(xs);
        double best = -1, bx = pts.get(0).getX();
        for (int i = 0; i + 1 < xs.size(); i += 2) {
            if (xs.get(i + 1) - xs.get(i) > best) {
                best = xs.get(i + 1) - xs.get(i);
                bx = (xs.get(i) + xs.get(i + 1)) / 2;
            }
        }
        return best < 0 ? pts.get(0) : new Point(bx, c.getY());
    }

    private static boolean contains(List<Point> pts, Point t) {
        boolean in = false;
        for (int i = 0, j = pts.size() - 1; i < pts.size(); j = i++) {
            Point p = pts.get(i), q = pts.get(j);
            if ((p.getY() > t.getY()) != (q.getY() > t.getY())
                    && t.getX() < (q.getX() - p.getX()) * (t.getY() - p.getY()) / (q.getY() - p.getY()) + p.getX()) {
                in = !in;
            }
        }
        return in;
    }
}
