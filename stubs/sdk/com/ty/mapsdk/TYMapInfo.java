/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** One floor of a building. */
public class TYMapInfo {
    private final String floorName;
    private final int floorNumber;

    TYMapInfo(String floorName, int floorNumber) {
        this.floorName = floorName;
        this.floorNumber = floorNumber;
    }

    public static TYMapInfo searchMapInfoFromArray(List<TYMapInfo> infos, int floor) {
        for (TYMapInfo info : infos) {
            if (info.floorNumber == floor) return info;
        }
        return null;
    }

    public static List<TYMapInfo> parseMapInfoFromFiles(Context context, String cityId, String buildingId) {
        List<TYMapInfo> infos = new ArrayList<>();
        MapFiles.Building b = MapFiles.read(cityId, buildingId);
        if (b != null && b.floors != null) {
            for (MapFiles.Floor f : b.floors) infos.add(new TYMapInfo(f.floorName, f.floorNumber));
        }
        return infos;
    }

    public int getFloorNumber() {
        return floorNumber;
    }

    public String getFloorName() {
        return floorName;
    }
}
