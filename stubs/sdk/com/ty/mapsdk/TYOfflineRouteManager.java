/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import com.ty.mapdata.TYBuilding;
import com.ty.mapdata.TYLocalPoint;

import java.util.ArrayList;
import java.util.List;

/** Routing without the engine: the route is the two ends, on floors that the building has. */
public class TYOfflineRouteManager {
    public interface TYOfflineRouteManagerListener {
        void didSolveRouteWithResult(TYOfflineRouteManager manager, TYRouteResult result);

        void didFailSolveRouteWithError(TYOfflineRouteManager manager, Exception e);
    }

    private final List<TYMapInfo> infos;
    private final List<TYOfflineRouteManagerListener> listeners = new ArrayList<>();

    public TYOfflineRouteManager(TYBuilding building, List<TYMapInfo> infos) {
        this.infos = infos;
    }

    public void addRouteManagerListener(TYOfflineRouteManagerListener listener) {
        listeners.add(listener);
    }

    public void requestRoute(TYLocalPoint start, TYLocalPoint end) {
        boolean known = TYMapInfo.searchMapInfoFromArray(infos, start.getFloor()) != null
                && TYMapInfo.searchMapInfoFromArray(infos, end.getFloor()) != null;
        for (TYOfflineRouteManagerListener l : listeners) {
            if (known) l.didSolveRouteWithResult(this, new TYRouteResult(start, end));
            else l.didFailSolveRouteWithError(this, new Exception("no route"));
        }
    }
}
