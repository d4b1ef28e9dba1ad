/* Stand-in for the Baidu place search (an online service, not served): a small working replacement that searches the places file beside it. */
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Finds the places of a city whose name or address holds the keyword; the result comes on the main thread. */
public class PoiSearch {
    private static class Place {
        String name;
        String address;
        String city;
        double lat;
        double lng;
    }

    private static List<Place> places;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the Baidu online search, this matches only the bundled places.json, by exact city and
     * plain substring of name or address, and it always returns true.
     */
    public boolean searchInCity(PoiCitySearchOption option) {
        final List<PoiInfo> found = new ArrayList<>();
        for (Place p : places()) {
            if (p.city.equals(option.city) && (p.name.contains(option.keyword) || p.address.contains(option.keyword))) {
                PoiInfo info = new PoiInfo();
                info.name = p.name;
                info.address = p.address;
                info.city = p.city;
                info.location = new LatLng(p.lat, p.lng);
                found.add(info);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) listener.onGetPoiResult(new PoiResult(found.isEmpty() ? null : found));
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }

    private static synchronized List<Place> places() {
        if (places == null) {
            try (Reader r = new InputStreamReader(PoiSearch.class.getResourceAsStream("places.json"), "UTF-8")) {
                places = Arrays.asList(new Gson().fromJson(r, Place[].class));
            } catch (Exception e) {
                places = new ArrayList<>();
            }
        }
        return places;
    }
}
