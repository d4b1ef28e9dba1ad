/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import com.esri.core.geometry.SpatialReference;

public class TYMapEnvironment {
    private static String root;

    public static void initMapEnvironment() {
    }

    public static void setRootDirectoryForMapFiles(String dir) {
        root = dir;
    }

    public static String getRootDirectoryForMapFiles() {
        return root;
    }

    public static SpatialReference defaultSpatialReference() {
        return SpatialReference.DEFAULT;
    }
}
