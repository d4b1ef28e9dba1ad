/*
 * Holds a count and a list of parks chosen for a map view, and carries both through an Android
 * Parcel; BoundResult adds the bounds on top. The count is kept apart from the list, so callers
 * must keep the two in step.
 */
package com.evrivex.upark.ui.map;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrivex.upark.model.entity.ParkInfo;

import java.util.ArrayList;

/**
 * 计算最优视野规划结果基类
 *
 */
public class BoundBaseResult implements Parcelable {
    private ArrayList<ParkInfo> parkInfos;
    private int num = 0;

    public BoundBaseResult() {
    }

    /**
     * Reads the fields in the same order that writeToParcel writes them, num first and then the
     * list; changing one order without the other corrupts the read.
     */
    protected BoundBaseResult(Parcel in) {
        num = in.readInt();
        parkInfos = in.createTypedArrayList(ParkInfo.CREATOR);
    }

    public static final Creator<BoundBaseResult> CREATOR = new Creator<BoundBaseResult>() {
        @Override
        public BoundBaseResult createFromParcel(Parcel in) {
            return new BoundBaseResult(in);
        }

        @Override
        public BoundBaseResult[] newArray(int size) {
            return new BoundBaseResult[size];
        }
    };

    public void setNum(int num) {
        this.num = num;
    }

    /**
     * Creates the list on the first add, so the getter returns null until a park is added or a
     * list is set.
     */
    public void addParkinfo(ParkInfo parkInfo) {
        if (parkInfos == null) parkInfos = new ArrayList<>();
        parkInfos.add(parkInfo);
    }

    /**
     * Leaves num as it is.
     */
    public void setParkInfos(ArrayList<ParkInfo> parkInfos) {
        this.parkInfos = parkInfos;
    }

    public ArrayList<ParkInfo> getParkInfos() {
        return parkInfos;
    }

    public int getNum() {
        return num;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(num);
        dest.writeTypedList(parkInfos);
    }
}
