/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.esri.android.map.MapView;
import com.esri.core.geometry.Point;
import com.ty.mapdata.TYBuilding;
import com.ty.mapdata.TYLocalPoint;

import java.util.ArrayList;
import java.util.List;

/** Shows the current floor's name, my location and the route's two ends; it has no room data. */
public class TYMapView extends MapView {
    public interface TYMapViewListenser {
        void onFinishLoadingFloor(TYMapView mapView, TYMapInfo floor);

        void onClickAtPoint(TYMapView mapView, Point p);

        void onPoiSelected(TYMapView mapView, List<TYPoi> poiList);

        void mapViewDidZoomed(TYMapView mapView);
    }

    private final List<TYMapViewListenser> listeners = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TYMapInfo floor;
    private TYLocalPoint location, routeStart, routeEnd;
    private TYRouteResult routeResult;
    private boolean routeShown;
    private TYPictureMarkerSymbol startSymbol, endSymbol, switchSymbol;

    public TYMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(TYBuilding building, String userId, String license) {
    }

    public void addMapListener(TYMapViewListenser listener) {
        listeners.add(listener);
    }

    public void setFloor(TYMapInfo info) {
        floor = info;
        invalidate();
        for (TYMapViewListenser l : new ArrayList<>(listeners)) l.onFinishLoadingFloor(this, info);
    }

    public void showLocation(TYLocalPoint p) {
        location = p;
        invalidate();
    }

    public void removeLocation() {
        location = null;
        invalidate();
    }

    public TYPoi extractRoomPoiOnCurrentFloor(double x, double y) {
        return null;
    }

    public void showRouteStartSymbolOnCurrentFloor(TYLocalPoint p) {
        routeStart = p;
        invalidate();
    }

    public void showRouteEndSymbolOnCurrentFloor(TYLocalPoint p) {
        routeEnd = p;
        invalidate();
    }

    public void resetRouteLayer() {
        routeResult = null;
        routeShown = false;
        invalidate();
    }

    public void setRouteResult(TYRouteResult result) {
        routeResult = result;
    }

    public void setRouteStart(TYLocalPoint p) {
        routeStart = p;
    }

    public void setRouteEnd(TYLocalPoint p) {
        routeEnd = p;
    }

    public void showRouteResultOnCurrentFloor() {
        routeShown = routeResult != null;
        invalidate();
    }

    public void setStartSymbol(TYPictureMarkerSymbol s) {
        startSymbol = s;
    }

    public void setEndSymbol(TYPictureMarkerSymbol s) {
        endSymbol = s;
    }

    public void setSwitchSymbol(TYPictureMarkerSymbol s) {
        switchSymbol = s;
    }

    @Override
    protected void onZoomed() {
        for (TYMapViewListenser l : new ArrayList<>(listeners)) l.mapViewDidZoomed(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(Color.rgb(0xEC, 0xEF, 0xF1));
        paint.setColor(Color.rgb(0x26, 0x32, 0x38));
        paint.setTextSize(48);
        if (floor != null) canvas.drawText(floor.getFloorName(), 40, 80, paint);
        drawPoint(canvas, location, Color.rgb(0x21, 0x96, 0xF3));
        if (routeShown) {
            drawPoint(canvas, routeResult.start, Color.rgb(0x43, 0xA0, 0x47));
            drawPoint(canvas, routeResult.end, Color.rgb(0xE5, 0x39, 0x35));
        }
    }

    private void drawPoint(Canvas canvas, TYLocalPoint p, int color) {
        if (p == null || floor == null || p.getFloor() != floor.getFloorNumber()) return;
        paint.setColor(color);
        canvas.drawCircle((float) (getWidth() / 2 + (p.getX() - getCenter().getX()) * getScale()),
                (float) (getHeight() / 2 - (p.getY() - getCenter().getY()) * getScale()), 14, paint);
    }
}
