/*
 * Works out, off the main thread, a map area that takes in the user's location and the parks near
 * it. doInBackground passes the first LatLng to getBoundPoi. That method converts each park's
 * coordinates with StringUtill.getBD09llLalng, keeps the parks in range, counts them and builds
 * the bounds. onPostExecute then hands the result to the BoundAreaResult listener, if one was set
 * with setBoundAreaResult before execute.
 */
package com.evrivex.upark.ui.map;

import android.os.AsyncTask;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.model.entity.ParkInfo;

import java.util.ArrayList;

/**
 * 异步计算包含指定范围内泊位的视野
 */
public class CalcBoundMarker extends AsyncTask<LatLng, Void, BoundResult> {

    private ArrayList<ParkInfo> parkInfos;
    private BoundAreaResult boundAreaResult;
    /**
     * Radius in metres; the constructor always replaces this default.
     */
    private int distance = 2000;

    public CalcBoundMarker(ArrayList<ParkInfo> parkInfos, int distance) {
        this.parkInfos = parkInfos;
        this.distance = distance;
    }

    public void setBoundAreaResult(BoundAreaResult boundAreaResult) {
        this.boundAreaResult = boundAreaResult;
    }

    @Override
    protected BoundResult doInBackground(LatLng... params) {
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng myLocation = null;
        // With no argument or a null one, myLocation stays null and getBoundPoi takes every park
        // without a distance check.
        if (params.length > 0) {
            myLocation = params[0];
            if (myLocation != null) {
                builder.include(myLocation);
            }
        }
        return getBoundPoi(builder, myLocation, distance);
    }

    /**
     * Returns null when the park list is null. Only parks strictly closer than round metres are
     * kept: with round 2000, a park at 1999.5 m is included and one at exactly 2000 m is not. num
     * ends equal to the number of parks added.
     */
    public BoundResult getBoundPoi(LatLngBounds.Builder builder, LatLng myLocation, int round) {
        BoundResult boundResult = new BoundResult();
        if (parkInfos == null) {
            boundResult = null;
        } else {
            if (myLocation == null) {
                for (ParkInfo item : parkInfos) {
                    LatLng park = StringUtill.getBD09llLalng(item.getLatitude(), item.getLongitude());
                    builder.include(park);
                    boundResult.setNum(boundResult.getNum() + 1);
                    boundResult.addParkinfo(item);
                }
            } else {
                for (ParkInfo item : parkInfos) {
                    LatLng park = StringUtill.getBD09llLalng(item.getLatitude(), item.getLongitude());
                    double distance = DistanceUtil.getDistance(myLocation, park);
                    if (distance < round) {//如果距离小于指定单位（米）
                        builder.include(park);
                        boundResult.setNum(boundResult.getNum() + 1);
                        boundResult.addParkinfo(item);
                    }
                }
            }
            boundResult.setBounds(builder.build());
        }
        return boundResult;
    }

    @Override
    protected void onPostExecute(BoundResult bounds) {
        super.onPostExecute(bounds);
        // The result can be null here when the park list was null.
        if (boundAreaResult != null)
            boundAreaResult.boundPosition(bounds);
    }

    public interface BoundAreaResult {
        void boundPosition(BoundResult boundResult);

        void boundNoPoi();
    }
}
