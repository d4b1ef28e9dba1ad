/*
 * Background task built from a building's floor list and a callback with found and not-found
 * outcomes; it takes a number string as its parameter and yields a TYMapInfo.
 */
package com.evrivex.upark.ui.navigation;

import android.os.AsyncTask;

import com.ty.mapsdk.TYMapInfo;

import java.util.List;

/**
 * 寻找车场
 */

public class FoundPark extends AsyncTask<String,Void,TYMapInfo> {

    FoundPoiCallback foundPoiCallback;
    List<TYMapInfo> allMapInfos;

    public FoundPark(List<TYMapInfo> allMapInfos,FoundPoiCallback foundPoiCallback) {
        this.allMapInfos = allMapInfos;
        this.foundPoiCallback = foundPoiCallback;
    }

    @Override
    protected TYMapInfo doInBackground(String... params) {
        // Only the first parameter is read.
        String no = params[0];
        if (no != null && no.isEmpty()) {
        } else {
            return null;
        }
        return null;
    }

    @Override
    protected void onPostExecute(TYMapInfo tyMapInfo) {
        super.onPostExecute(tyMapInfo);
    }


    public interface FoundPoiCallback {
        void Found(TYMapInfo info);

        void noFound();
    }
}
