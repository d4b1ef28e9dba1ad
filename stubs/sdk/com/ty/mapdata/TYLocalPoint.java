/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapdata;

/** A point on a floor. */
public class TYLocalPoint {
    private final double x;
    private final double y;
    private final int floor;

    public TYLocalPoint(double x, double y, int floor) {
        this.x = x;
        this.y = y;
        this.floor = floor;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public int getFloor() {
        return floor;
    }
}
