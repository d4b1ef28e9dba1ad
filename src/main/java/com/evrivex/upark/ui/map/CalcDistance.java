/*
 * Measures the straight-line distance between two map points off the main thread and shows it as
 * text, either in one TextView or in each view of an array.
 */
package com.evrivex.upark.ui.map;

import android.os.AsyncTask;
import android.widget.TextView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;

import java.text.DecimalFormat;

/**
 * 异步计算距离
 */
public class CalcDistance extends AsyncTask<LatLng, String, String> {
    private TextView[] textViews;
    private TextView textView;

    public CalcDistance(TextView[] textViews) {
        this.textViews = textViews;
    }

    public CalcDistance(TextView textView) {
        this.textView = textView;
    }

    @Override
    protected String doInBackground(LatLng... params) {
        // Needs two points, the map location and then the user's location; with fewer arguments
        // this line throws.
        LatLng mapLocation = params[0];
        LatLng myLocation = params[1];
        double distance = DistanceUtil.getDistance(mapLocation, myLocation);
        DecimalFormat nf = new DecimalFormat();
        nf.setMaximumFractionDigits(2);
        String disStr;
        // Below 1000 m the metres are cut to a whole number, so 999.9 gives "999米". Below 10000 m
        // kilometres are shown with at most two decimals, so 1534.5 gives "1.53公里". From 10000 m
        // on, the fixed text ">10公里" is used.
        if (distance < 1000)
            disStr = String.format("%s米", (int) distance);
        else if (distance < 2000)
            disStr = String.format("%s公里", nf.format(distance / 1000));
        else if (distance < 10000)
            disStr = String.format("%s公里", nf.format(distance / 1000));
        else
            disStr = ">10公里";
        // The text is set in onProgressUpdate, which runs on the UI thread.
        publishProgress(disStr);
        return disStr;
    }

    @Override
    protected void onProgressUpdate(String... values) {
        super.onProgressUpdate(values);
        // The array takes precedence when both are set; each constructor sets only one of them.
        if (textViews!=null){
            for (TextView ite:textViews){
                ite.setText(values[0]);
            }
        }else if(textView!=null)textView.setText(values[0]);
    }

    @Override
    protected void onPostExecute(String s) {
        super.onPostExecute(s);
    }
}
