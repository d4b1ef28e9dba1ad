/*
 * Extends LockEntity with two int flags, task and isClickDown, and a Bluetooth ConnectState.
 * Parcelling writes the parent's fields first and then the two flags. The Parcel constructor reads
 * them back in the same order through super(in). The connection state is left out, so an object
 * rebuilt from a parcel has a null state until setState is called.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.litesuits.bluetooth.conn.ConnectState;

public class LockDetailEntity extends LockEntity implements Parcelable {
    public static final int MINI_TIMESPAN = 5000;
    public static final int STATUS_DOWN = 0;
    public static final int STATUS_UP = 1;

    // 锁当前状态下:存,取车特殊做法
    private int task = -1;// 当前的锁标记是否为在存车还是取车状态
    private int isClickDown = 0;
    /**
     * Bluetooth connection state, kept on the client only: not parcelled and not sent.
     */
    private transient ConnectState state;

    public LockDetailEntity() {
    }

    protected LockDetailEntity(Parcel in) {
        // The parent's fields must be read first, because writeToParcel calls super.writeToParcel
        // before appending task and isClickDown.
        super(in);
        this.task = in.readInt();
        this.isClickDown = in.readInt();
    }

    public int getIsClickDown() {
        return isClickDown;
    }

    public int getTask() {
        return task;
    }

    public void setTask(int task) {
        this.task = task;
    }

    public void setIsClickDown(int isClickDown) {
        this.isClickDown = isClickDown;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // task is written even when it still holds its -1 default, so that default survives a
        // round trip through a parcel.
        dest.writeInt(this.task);
        dest.writeInt(this.isClickDown);
    }

    /**
     * Hides LockEntity.CREATOR, so a parcel written from this class is rebuilt as a
     * LockDetailEntity with its two extra ints.
     */
    public static final Parcelable.Creator<LockDetailEntity> CREATOR = new Parcelable.Creator<LockDetailEntity>() {
        @Override
        public LockDetailEntity createFromParcel(Parcel source) {
            return new LockDetailEntity(source);
        }

        @Override
        public LockDetailEntity[] newArray(int size) {
            return new LockDetailEntity[size];
        }
    };

    public ConnectState getState() {
        return state;
    }

    public void setState(ConnectState state) {
        this.state = state;
    }
}
