/* Plain stand-in for the TY indoor map and beacon SDK (a renderer and device service, not served): it lets the app's indoor screens run. */
package com.ty.mapsdk;

import android.content.Context;

import com.ty.mapdata.TYCity;

public class TYCityManager {
    public static TYCity parseCityFromFilesById(Context context, String cityId) {
        return new TYCity(cityId);
    }
}
