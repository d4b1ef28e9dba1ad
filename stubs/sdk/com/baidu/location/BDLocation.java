/* Plain stand-in for the Baidu location SDK (a device service, not served): it reports what Android's LocationManager last knew. */
package com.baidu.location;

import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;

import java.io.IOException;
import java.util.List;

public class BDLocation {
    /** The kinds of fix the app accepts; this stand-in reports a GPS or a network fix. */
    public static final int TypeGpsLocation = 61;
    public static final int TypeOffLineLocation = 66;
    public static final int TypeNetWorkLocation = 161;

    private final Location location;
    /** Null once the address is looked up, or when no address was asked for. */
    private Geocoder geocoder;
    private String addrStr;

    BDLocation(Location location, Geocoder geocoder) {
        this.location = location;
        this.geocoder = geocoder;
    }

    public double getLatitude() {
        return location.getLatitude();
    }

    public double getLongitude() {
        return location.getLongitude();
    }

    public int getLocType() {
        return LocationManager.GPS_PROVIDER.equals(location.getProvider()) ? TypeGpsLocation : TypeNetWorkLocation;
    }

    public float getRadius() {
        return location.getAccuracy();
    }

    public float getDirection() {
        return location.getBearing();
    }

    /**
     * The first line of the address Android's Geocoder gives for the fix when an address was asked
     * for, or null. It is looked up once, when first read, not on every fix.
     */
    public String getAddrStr() {
        if (geocoder != null) {
            try {
                List<Address> found = Geocoder.isPresent()
                        ? geocoder.getFromLocation(getLatitude(), getLongitude(), 1) : null;
                addrStr = found == null || found.isEmpty() ? null : found.get(0).getAddressLine(0);
            } catch (IOException e) {
                addrStr = null;
            }
            geocoder = null;
        }
        return addrStr;
    }

    /** No reverse geocoding is done here, so the city is unknown. */
    public String getCityCode() {
        return null;
    }
}
