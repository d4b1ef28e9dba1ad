/*
 * Picks out, on a background thread, the parks that fit a task kind, then gives the list to the
 * CalcClassCallBack on the UI thread. Set the callback before execute; the LatLng arguments are
 * ignored.
 */
package com.evrivex.upark.ui.map;

import android.os.AsyncTask;

import com.baidu.mapapi.model.LatLng;
import com.evrivex.upark.model.entity.ParkInfo;

import java.util.ArrayList;

public class CalcClassParkinfo extends AsyncTask<LatLng, Void, ArrayList<ParkInfo>> {
    /**
     * Task kinds passed to the constructor; any other value behaves like TASK_ALL.
     */
    public static final int TASK_CAN_BOOK = 1, TASK_CAN_PAY = 2,TASK_ALL = 3;
    private ArrayList<ParkInfo> parkInfos;
    private CalcClassCallBack calcClassCallBack;
    private int task;

    public CalcClassParkinfo(ArrayList<ParkInfo> parkInfos, int task) {
        this.parkInfos = parkInfos;
        this.task = task;
    }

    public CalcClassParkinfo setCalcClassCallBack(CalcClassCallBack calcClassCallBack) {
        this.calcClassCallBack = calcClassCallBack;
        return this;
    }

    @Override
    protected ArrayList<ParkInfo> doInBackground(LatLng... params) {
        ArrayList<ParkInfo> list;
        switch (task) {
            case TASK_CAN_BOOK:
                // A new list is built here, so the caller's list is left as it is; the park list
                // must not be null for this case.
                list = new ArrayList<>();
                for (ParkInfo item : parkInfos) {
                    // Only a park with a space remaining can be booked.
                    if (item.getRemain() > 0)
                        list.add(item);
                }
                break;
            case TASK_CAN_PAY:
                // No filtering: the callback gets the very list that was given to the constructor.
                list = parkInfos;
                break;
            case TASK_ALL:
            default:
                list = parkInfos;
                break;
        }
        return list;
    }

    @Override
    protected void onPostExecute(ArrayList<ParkInfo> parkInfos) {
        super.onPostExecute(parkInfos);
        if (calcClassCallBack != null) {
            calcClassCallBack.onGetClass(parkInfos);
        }
    }

    public interface CalcClassCallBack {
        void onGetClass(ArrayList<ParkInfo> classParkinfos);
    }
}
