/* Plain stand-in for the Baidu location SDK (a device service, not served): it reports what Android's LocationManager last knew. */
package com.baidu.location;

import android.location.Location;

public class BDLocation {
    private final Location location;
    private final String addrStr;

    BDLocation(Location location, String addrStr) {
        this.location = location;
        this.addrStr = addrStr;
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

    /** The address Android's Geocoder gave for the fix when an address was asked for, or null. */
    public String getAddrStr() {
        return addrStr;
    }

    /** No reverse geocoding is done here, so the city is unknown. */
    public String getCityCode() {
        return null;
    }
}
