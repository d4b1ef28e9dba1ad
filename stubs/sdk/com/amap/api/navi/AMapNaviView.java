/* Plain stand-in for the AMap navigation view (a renderer with a GPS device behind it, not served): it shows the route's two ends. */
package com.amap.api.navi;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.amap.api.navi.model.NaviLatLng;

/** Draws the start (green) and the end (red) scaled into the view, joined by a line. */
public class AMapNaviView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private NaviLatLng start, end;

    public AMapNaviView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRoute(NaviLatLng start, NaviLatLng end) {
        this.start = start;
        this.end = end;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE0));
        if (start == null || end == null) return;
        double minLat = Math.min(start.getLatitude(), end.getLatitude()), maxLat = Math.max(start.getLatitude(), end.getLatitude());
        double minLng = Math.min(start.getLongitude(), end.getLongitude()), maxLng = Math.max(start.getLongitude(), end.getLongitude());
        double span = Math.max(Math.max(maxLat - minLat, maxLng - minLng), 1e-6);
        float margin = 60, size = Math.min(getWidth(), getHeight()) - 2 * margin;
        float sx = (float) (margin + (start.getLongitude() - minLng) / span * size), sy = (float) (margin + (maxLat - start.getLatitude()) / span * size);
        float ex = (float) (margin + (end.getLongitude() - minLng) / span * size), ey = (float) (margin + (maxLat - end.getLatitude()) / span * size);
        paint.setStrokeWidth(8);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        canvas.drawLine(sx, sy, ex, ey, paint);
        paint.setColor(Color.rgb(0x43, 0xA0, 0x47));
        canvas.drawCircle(sx, sy, 20, paint);
        paint.setColor(Color.rgb(0xE5, 0x39, 0x35));
        canvas.drawCircle(ex, ey, 20, paint);
    }
}
