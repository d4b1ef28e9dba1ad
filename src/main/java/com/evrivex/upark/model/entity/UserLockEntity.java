/*
 * Describes a lock tied to a user: an id, an authorization code, the lot name, the space and the
 * lock details. writeToParcel writes id, isAuth, propertyName, spaceInfo and lockInfo, and the
 * Parcel constructor reads them back in that order. OrderApplyInfo extends this class and calls
 * both of these first, so these five fields always lead its stream. Changing their order or types
 * here changes the layout for every subclass as well.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.evrivex.upark.model.common.BaseEntity;

public class UserLockEntity extends BaseEntity implements Parcelable {
    /**
     * 用户锁信息：未授权
     */
    public static final int UN_AUTH = 0;

    /**
     * 用户锁信息：已授权。授权给用户停车
     */
    public static final int AUTHED = 3;

    /**
     * 独享锁信息id
     */
    private int id;
    /**
     * 授权信息
     */
    private int isAuth = UN_AUTH;
    /**
     * 停车场名称
     */
    private String propertyName;
    /**
     * 车位
     */
    private Space spaceInfo;
    /**
     * 锁信息
     */
    private LockDetailEntity lockInfo;

    /**
     * isAuth starts at UN_AUTH (0) here, while the Parcel constructor replaces it with whatever
     * value was written.
     */
    public UserLockEntity() {
    }



    /**
     * Protected so subclasses can call super(in) before reading their own fields from the same
     * Parcel.
     */
    protected UserLockEntity(Parcel in) {
        this.id = in.readInt();
        this.isAuth = in.readInt();
        this.propertyName = in.readString();
        this.spaceInfo = in.readParcelable(Space.class.getClassLoader());
        this.lockInfo = in.readParcelable(LockDetailEntity.class.getClassLoader());
    }

    /**
     * Builds only a plain UserLockEntity. readParcelable chooses a creator by the written class
     * name, so a parcelled OrderApplyInfo comes back through its own CREATOR.
     */
    public static final Creator<UserLockEntity> CREATOR = new Creator<UserLockEntity>() {
        @Override
        public UserLockEntity createFromParcel(Parcel source) {
            return new UserLockEntity(source);
        }

        @Override
        public UserLockEntity[] newArray(int size) {
            return new UserLockEntity[size];
        }
    };

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getIsAuth() {
        return isAuth;
    }

    /**
     * Accepts any int and checks nothing; UN_AUTH and AUTHED are the only codes defined in this
     * class.
     */
    public void setIsAuth(int isAuth) {
        this.isAuth = isAuth;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public Space getSpaceInfo() {
        return spaceInfo;
    }

    public void setSpaceInfo(Space spaceInfo) {
        this.spaceInfo = spaceInfo;
    }

    public LockDetailEntity getLockInfo() {
        return lockInfo;
    }

    public void setLockInfo(LockDetailEntity lockInfo) {
        this.lockInfo = lockInfo;
    }

    /**
     * Returns 0 because none of the fields is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.isAuth);
        dest.writeString(this.propertyName);
        // Writes both nested objects with flags 0; a null spaceInfo or lockInfo is written as a
        // null marker and reads back as null.
        dest.writeParcelable(this.spaceInfo, 0);
        dest.writeParcelable(this.lockInfo, 0);
    }
}
