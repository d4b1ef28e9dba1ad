/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import android.graphics.drawable.Drawable;

public class TYPictureMarkerSymbol {
    final Drawable drawable;
    float width, height, offsetX, offsetY;

    public TYPictureMarkerSymbol(Drawable drawable) {
        this.drawable = drawable;
    }

    public void setWidth(float width) {
        this.width = width;
    }

    public void setHeight(float height) {
        this.height = height;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }
}
