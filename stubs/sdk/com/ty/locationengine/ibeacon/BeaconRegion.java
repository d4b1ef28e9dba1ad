/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.locationengine.ibeacon;

public class BeaconRegion {
    private final String identifier;
    private final String proximityUUID;
    private final Integer major;
    private final Integer minor;

    public BeaconRegion(String identifier, String proximityUUID, Integer major, Integer minor) {
        this.identifier = identifier;
        this.proximityUUID = proximityUUID;
        this.major = major;
        this.minor = minor;
    }
}
