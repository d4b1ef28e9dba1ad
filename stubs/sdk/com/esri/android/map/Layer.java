/* Plain stand-in for the ArcGIS Android map types that the TY indoor map exposes (a renderer, not served). */
package com.esri.android.map;

/** Something a map view draws. */
public abstract class Layer {
}
