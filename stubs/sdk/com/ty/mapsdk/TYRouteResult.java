/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import com.ty.mapdata.TYLocalPoint;

/** A route between two points. */
public class TYRouteResult {
    final TYLocalPoint start;
    final TYLocalPoint end;

    TYRouteResult(TYLocalPoint start, TYLocalPoint end) {
        this.start = start;
        this.end = end;
    }
}
