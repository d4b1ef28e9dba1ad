/* Plain stand-in for the Baidu navigation SDK (a renderer and device service, not served): route planning is reported as failed, as on a device without the engine. */
package com.baidu.navisdk.adapter;

public class BNRoutePlanNode {
    public enum CoordinateType {
        GCJ02
    }

    private final double longitude;
    private final double latitude;
    private final String name;

    public BNRoutePlanNode(double longitude, double latitude, String name, String description, CoordinateType type) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.name = name;
    }
}
