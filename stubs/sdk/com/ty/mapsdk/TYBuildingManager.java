/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import android.content.Context;

import com.ty.mapdata.TYBuilding;

public class TYBuildingManager {
    /** The building named in its map file, or null when the file is missing. */
    public static TYBuilding parseBuildingFromFilesById(Context context, String cityId, String buildingId) {
        MapFiles.Building b = MapFiles.read(cityId, buildingId);
        return b == null ? null : new TYBuilding(cityId, buildingId, b.name);
    }
}
