/* Plain stand-in for the ArcGIS Android map types that the TY indoor map exposes (a renderer, not served). */
package com.esri.android.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.esri.core.geometry.Point;

import java.util.ArrayList;
import java.util.List;

/** A view with a centre, a scale, layers and a callout. */
public class MapView extends View {
    private final Callout callout = new Callout();
    private final List<Layer> layers = new ArrayList<>();
    private Point center = new Point(0, 0);
    private double scale = 1;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Callout getCallout() {
        return callout;
    }

    public void centerAt(Point p, boolean animated) {
        center = p;
        invalidate();
    }

    public int addLayer(Layer layer) {
        layers.add(layer);
        return layers.size() - 1;
    }

    public void zoomin(boolean animated) {
        scale *= 2;
        onZoomed();
        invalidate();
    }

    public void zoomout(boolean animated) {
        scale /= 2;
        onZoomed();
        invalidate();
    }

    protected void onZoomed() {
    }

    protected Point getCenter() {
        return center;
    }

    protected double getScale() {
        return scale;
    }
}
