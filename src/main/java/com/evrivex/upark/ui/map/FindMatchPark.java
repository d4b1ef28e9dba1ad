/*
 * Searches, off the main thread, the map markers for the first one whose attached park name
 * contains the given text. It passes that marker to FindMatchCallBack on the UI thread, or null
 * when nothing matches or the marker list is null.
 */
package com.evrivex.upark.ui.map;

import android.os.AsyncTask;

import com.baidu.mapapi.map.Marker;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.ParkInfo;

import java.util.ArrayList;

public class FindMatchPark extends AsyncTask<String, Void, Marker> {
    private ArrayList<ParkInfo> parkInfos;
    private ArrayList<Marker> markers;
    private FindMatchCallBack callBack;

    public FindMatchPark(ArrayList<ParkInfo> parkInfos, ArrayList<Marker> markers) {
        this.parkInfos = parkInfos;
        this.markers = markers;
    }

    public FindMatchPark setCallBack(FindMatchCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    @Override
    protected Marker doInBackground(String... params) {
        Marker match = null;
        if (markers != null) {
            // Only the first argument is used; the match is a case-sensitive substring search,
            // done in marker list order.
            String name = params[0];
            for (Marker marker : markers) {
                // Markers with no park info under EXTRA_PARK_INFO are skipped.
                ParkInfo info = marker.getExtraInfo().getParcelable(Constant.KEY.EXTRA_PARK_INFO);
                if (info!=null&&info.getName().contains(name)) {
                    match = marker;
                    break;
                }
            }
        }
        return match;
    }

    @Override
    protected void onPostExecute(Marker marker) {
        super.onPostExecute(marker);
        if (callBack!=null)
            callBack.foundMatchPark(marker);
    }

    public interface FindMatchCallBack {
        void foundMatchPark(Marker marker);
    }
}
