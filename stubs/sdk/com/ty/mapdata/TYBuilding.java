/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapdata;

public class TYBuilding {
    private final String cityId;
    private final String buildingId;
    private final String name;

    public TYBuilding(String cityId, String buildingId, String name) {
        this.cityId = cityId;
        this.buildingId = buildingId;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
