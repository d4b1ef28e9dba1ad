/* Plain stand-in for the ArcGIS Android map types that the TY indoor map exposes (a renderer, not served). */
package com.esri.android.map;

import android.view.View;

import com.esri.core.geometry.Point;

/** The bubble shown at a point of the map. */
public class Callout {
    private boolean showing;
    private Point anchor;
    private View content;
    private int style, maxWidth, maxHeight;

    public void setStyle(int xmlResId) {
        style = xmlResId;
    }

    public boolean isShowing() {
        return showing;
    }

    public void animatedHide() {
        showing = false;
    }

    public void setMaxWidth(int w) {
        maxWidth = w;
    }

    public void setMaxHeight(int h) {
        maxHeight = h;
    }

    public void animatedShow(Point p, View content) {
        anchor = p;
        this.content = content;
        showing = true;
    }

    public void move(Point p) {
        anchor = p;
    }
}
