/* Plain stand-in for the Baidu location SDK (a device service, not served): it reports what Android's LocationManager last knew. */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location location;

    BDLocation(Location location) {
        this.location = location;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getDirection() {
        return location.getBearing();
    }

    /** No reverse geocoding is done here, so the city is unknown. */
    public String getCityCode() {
        return null;
    }
}
