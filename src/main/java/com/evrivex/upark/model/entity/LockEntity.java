/*
 * Lock record that Android can parcel, holding ids, lockname, lockmac, lockpasswd, two status
 * codes, uid, power and a last-connect time. The fields are public and also have setters and
 * getters, so callers may use either. writeToParcel and the Parcel constructor handle all twelve
 * fields in one fixed order, and LockDetailEntity appends its own data after them.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LockEntity implements Parcelable {

    public int id;
    public String user_id;
    public int property_id;
    public int space_id;
    public String lockname;
    public String lockmac;
    public String lockpasswd;
    public int status;
    public int use_status;
    public String uid;
    /**
     * Starts at 100 rather than 0, so a lock built with the no-argument constructor reports 100
     * until setPower or a parcel overwrites it.
     */
    public int power = 100;// 电池电量
    public long lastConnectTime;

    public int getPower() {
        return power;
    }

    public void setPower(int power) {
        this.power = power;
    }

    public long getLastConnectTime() {
        return lastConnectTime;
    }

    public void setLastConnectTime(long lastConnectTime) {
        this.lastConnectTime = lastConnectTime;
    }

    /**
     * Leaves power at 100 and every other field at 0 or null.
     */
    public LockEntity() {
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setProperty_id(int property_id) {
        this.property_id = property_id;
    }

    public void setSpace_id(int space_id) {
        this.space_id = space_id;
    }

    public void setLockname(String lockname) {
        this.lockname = lockname;
    }

    public void setLockmac(String lockmac) {
        this.lockmac = lockmac;
    }

    public void setLockpasswd(String lockpasswd) {
        this.lockpasswd = lockpasswd;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUse_status(int use_status) {
        this.use_status = use_status;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns the String field typed as Object, so callers need a cast to use it as text.
     */
    public Object getUser_id() {
        return user_id;
    }

    public int getProperty_id() {
        return property_id;
    }

    public int getSpace_id() {
        return space_id;
    }

    public String getLockname() {
        return lockname;
    }

    public String getLockmac() {
        return lockmac;
    }

    public String getLockpasswd() {
        return lockpasswd;
    }

    public int getStatus() {
        return status;
    }

    public int getUse_status() {
        return use_status;
    }

    public String getUid() {
        return uid;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here and in the Parcel constructor must stay identical. LockDetailEntity reads
        // its own ints right after lastConnectTime, so reordering or adding a field on one side
        // also breaks the subclass.
        dest.writeInt(this.id);
        dest.writeString(this.user_id);
        dest.writeInt(this.property_id);
        dest.writeInt(this.space_id);
        dest.writeString(this.lockname);
        dest.writeString(this.lockmac);
        dest.writeString(this.lockpasswd);
        dest.writeInt(this.status);
        dest.writeInt(this.use_status);
        dest.writeString(this.uid);
        dest.writeInt(this.power);
        dest.writeLong(this.lastConnectTime);
    }

    /**
     * Reads the twelve values in writeToParcel's order, ending with power and then lastConnectTime
     * after uid.
     */
    protected LockEntity(Parcel in) {
        this.id = in.readInt();
        this.user_id = in.readString();
        this.property_id = in.readInt();
        this.space_id = in.readInt();
        this.lockname = in.readString();
        this.lockmac = in.readString();
        this.lockpasswd = in.readString();
        this.status = in.readInt();
        this.use_status = in.readInt();
        this.uid = in.readString();
        this.power = in.readInt();
        this.lastConnectTime = in.readLong();
    }

    /**
     * Rebuilds plain LockEntity objects. LockDetailEntity declares its own CREATOR for its type.
     */
    public static final Parcelable.Creator<LockEntity> CREATOR = new Parcelable.Creator<LockEntity>() {
        @Override
        public LockEntity createFromParcel(Parcel source) {
            return new LockEntity(source);
        }

        @Override
        public LockEntity[] newArray(int size) {
            return new LockEntity[size];
        }
    };
}
