/*
 * Describes one parking lot: identity, address and coordinates, capacity and charge rule,
 * interface parameters, connection and occupation state, heartbeat and occupation timestamps,
 * server address, map level and remaining space count. Apart from the Parcelable methods, every
 * member is a plain getter or setter with no checks, so any value, including a null string, is
 * stored as given. writeToParcel and the Parcel constructor both walk all 23 fields in declaration
 * order. That shared order is the only link between the two methods.
 */
package com.evrivex.upark.model.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ParkInfo implements Parcelable {
    /*停车场id*/
    private int id;
    /*名称*/
    private String name;
    /*地址*/
    private String address;
    /*区域id*/
    private int area_id;
    /*纬度*/
    private double latitude;
    /*经度*/
    private double longitude;
    /*车位个数*/
    private int parking_spaces;
    /*收费规则*/
    private String charge;
    /*接口参数*/
    private String join_id;
    /*接口参数*/
    private String join_secret;
    /*接口参数*/
    private String access_token;
    /*接口参数*/
    private int token_timespan;
    /*停车场主管理员id*/
    private int admin_id;
    /*营业执照*/
    private String business_licence;
    /*是否已接入系统。0-是；1-否。*/
    private int online;
    /*是否被占用。0-否；1-是。在云平台，switch-back状态中，占用此停车场的APP要处于上传心跳中，否则服务器会将占用清除。*/
    private int occupy;
    /*0-系统未接入流动车位，1-系统已接入流动车位*/
    private int type;
    /*订单号，该停车场当前发生实际停车订单时，会有*/
    private int order_id;
    /*占用停车场的时间戳*/
    private long occupy_timestamp;
    /*最后一次心跳时间戳*/
    private long beat_timestamp;
    /*服务器接口信息。相同车场的所有APP可以共享同一地址，地址变更将被所有APP自动更新。*/
    private String connect;
    /*地图是否能显示。0-否；其他为应有分辨率等级，如13。*/
    private int map_able;
    /**
     * 固定车位/流动车位剩余数量
     */
    private int remain;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getParking_spaces() {
        return parking_spaces;
    }

    public void setParking_spaces(int parking_spaces) {
        this.parking_spaces = parking_spaces;
    }

    public String getCharge() {
        return charge;
    }

    public void setCharge(String charge) {
        this.charge = charge;
    }

    public String getJoin_id() {
        return join_id;
    }

    public void setJoin_id(String join_id) {
        this.join_id = join_id;
    }

    public String getJoin_secret() {
        return join_secret;
    }

    public void setJoin_secret(String join_secret) {
        this.join_secret = join_secret;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public int getToken_timespan() {
        return token_timespan;
    }

    public void setToken_timespan(int token_timespan) {
        this.token_timespan = token_timespan;
    }

    public int getAdmin_id() {
        return admin_id;
    }

    public void setAdmin_id(int admin_id) {
        this.admin_id = admin_id;
    }

    public String getBusiness_licence() {
        return business_licence;
    }

    public void setBusiness_licence(String business_licence) {
        this.business_licence = business_licence;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public int getOccupy() {
        return occupy;
    }

    public void setOccupy(int occupy) {
        this.occupy = occupy;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getOrder_id() {
        return order_id;
    }

    public void setOrder_id(int order_id) {
        this.order_id = order_id;
    }

    public long getOccupy_timestamp() {
        return occupy_timestamp;
    }

    public void setOccupy_timestamp(long occupy_timestamp) {
        this.occupy_timestamp = occupy_timestamp;
    }

    public long getBeat_timestamp() {
        return beat_timestamp;
    }

    public void setBeat_timestamp(long beat_timestamp) {
        this.beat_timestamp = beat_timestamp;
    }

    public String getConnect() {
        return connect;
    }

    public void setConnect(String connect) {
        this.connect = connect;
    }

    /**
     * 0 means the map is not shown and any other value is a zoom level, so callers must test for 0
     * before using the result as a level.
     */
    public int getMap_able() {
        return map_able;
    }

    public void setMap_able(int map_able) {
        this.map_able = map_able;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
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
        // Ints, strings, doubles and longs are interleaved exactly as the fields are declared, and
        // each read in the constructor must use the same type as its write. If a new writeString
        // were inserted between charge and join_id without a matching readString, every later
        // field would shift. join_id would receive the new value, join_secret would get join_id's
        // value, and the misalignment would run on through remain.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeString(this.address);
        dest.writeInt(this.area_id);
        // Coordinates go through writeDouble and readDouble as full doubles, so they round-trip
        // without loss of precision.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        dest.writeInt(this.parking_spaces);
        dest.writeString(this.charge);
        dest.writeString(this.join_id);
        dest.writeString(this.join_secret);
        dest.writeString(this.access_token);
        dest.writeInt(this.token_timespan);
        dest.writeInt(this.admin_id);
        dest.writeString(this.business_licence);
        dest.writeInt(this.online);
        dest.writeInt(this.occupy);
        dest.writeInt(this.type);
        dest.writeInt(this.order_id);
        // Both timestamps are longs and must stay as writeLong/readLong pairs. Reading either with
        // readInt would consume only part of the value and misalign connect, map_able and remain.
        dest.writeLong(this.occupy_timestamp);
        dest.writeLong(this.beat_timestamp);
        dest.writeString(this.connect);
        dest.writeInt(this.map_able);
        dest.writeInt(this.remain);
    }

    /**
     * Used when the object is filled through the setters; numbers start at 0 and strings at null.
     * For online, 0 is the value the field comment gives as connected, and for occupy it is the
     * value for not occupied.
     */
    public ParkInfo() {
    }

    /**
     * Reads no header of its own and assumes the Parcel is positioned at this object's first
     * field, as createFromParcel provides.
     */
    protected ParkInfo(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.address = in.readString();
        this.area_id = in.readInt();
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.parking_spaces = in.readInt();
        this.charge = in.readString();
        this.join_id = in.readString();
        this.join_secret = in.readString();
        this.access_token = in.readString();
        this.token_timespan = in.readInt();
        this.admin_id = in.readInt();
        this.business_licence = in.readString();
        this.online = in.readInt();
        this.occupy = in.readInt();
        this.type = in.readInt();
        this.order_id = in.readInt();
        this.occupy_timestamp = in.readLong();
        this.beat_timestamp = in.readLong();
        this.connect = in.readString();
        this.map_able = in.readInt();
        this.remain = in.readInt();
    }

    /**
     * Parcelable requires this public static field named CREATOR; createFromParcel delegates to
     * the protected constructor above.
     */
    public static final Parcelable.Creator<ParkInfo> CREATOR = new Parcelable.Creator<ParkInfo>() {
        @Override
        public ParkInfo createFromParcel(Parcel source) {
            return new ParkInfo(source);
        }

        @Override
        public ParkInfo[] newArray(int size) {
            return new ParkInfo[size];
        }
    };
}
