/* Plain stand-in for the ArcGIS Android map types that the TY indoor map exposes (a renderer, not served). */
package com.esri.android.map;

import java.util.ArrayList;
import java.util.List;

public class GraphicsLayer extends Layer {
    private final List<Object> graphics = new ArrayList<>();

    public void removeAll() {
        graphics.clear();
    }
}
