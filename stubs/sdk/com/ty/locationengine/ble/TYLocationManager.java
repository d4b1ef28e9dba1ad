/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.locationengine.ble;

import android.content.Context;

import com.ty.locationengine.ibeacon.BeaconRegion;
import com.ty.mapdata.TYBuilding;
import com.ty.mapdata.TYLocalPoint;

import java.util.ArrayList;
import java.util.List;

/** Beacon positioning. No beacon is ever in range here, so starting reports a failed update. */
public class TYLocationManager {
    public interface TYLocationManagerListener {
        void didRangedBeacons(TYLocationManager manager, List<TYBeacon> beacons);

        void didRangedLocationBeacons(TYLocationManager manager, List<TYPublicBeacon> beacons);

        void didUpdateLocation(TYLocationManager manager, TYLocalPoint location);

        void didFailUpdateLocation(TYLocationManager manager);

        void didUpdateDeviceHeading(TYLocationManager manager, double trueHeading);
    }

    private final List<TYLocationManagerListener> listeners = new ArrayList<>();
    private BeaconRegion region;

    public TYLocationManager(Context context, TYBuilding building) {
    }

    public void setBeaconRegion(BeaconRegion region) {
        this.region = region;
    }

    public void addLocationEngineListener(TYLocationManagerListener listener) {
        listeners.add(listener);
    }

    public void startUpdateLocation() {
        for (TYLocationManagerListener l : listeners) l.didFailUpdateLocation(this);
    }

    public void stopUpdateLocation() {
    }
}
