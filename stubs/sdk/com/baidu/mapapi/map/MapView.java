/* Plain stand-in for the Baidu map view (a renderer, not served): it keeps the map status, overlays and listeners and calls the app's listeners. */
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.model.LatLng;



/** Draws a plain background with a dot for each marker and for my location. */
public class MapView extends View {
    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaiduMap getMap() {
        return map;
    }

    /**
     * The argument is ignored in this stub, so no zoom buttons appear, unlike the Baidu view,
     * which shows or hides them.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * This is empty here, while the Baidu view pauses its map rendering.
     */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestroy() {
        map.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        map.dispatchTouch(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xE8, 0xEE, 0xE0));
        MapStatus status = map.getMapStatus();
        if (status.target == null) return;
        double scale = 256 * Math.pow(2, status.zoom) / 360.0;
        for (Overlay overlay : map.getOverlays()) {
            if (overlay instanceof Marker) {
                drawDot(canvas, ((Marker) overlay).getPosition(), status, scale, Color.rgb(0x21, 0x96, 0xF3));
            }
        }
        if (map.myLocation != null) {
            drawDot(canvas, new LatLng(map.myLocation.latitude, map.myLocation.longitude),
                    status, scale, Color.rgb(0xE5, 0x39, 0x35));
        }
    }

    private void drawDot(Canvas canvas, LatLng p, MapStatus status, double scale, int color) {
        float x = (float) (getWidth() / 2 + (p.longitude - status.target.longitude) * scale);
        float y = (float) (getHeight() / 2 - (p.latitude - status.target.latitude) * scale);
        paint.setColor(color);
        canvas.drawCircle(x, y, 12, paint);
    }
}
