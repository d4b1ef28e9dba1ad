/*
 * Fixed settings for the indoor map and beacon scanning, set as field initialisers and exposed
 * only through getters, so every instance carries the same values.
 */
package com.evrivex.upark.model.entity;

/**
 * 室内地图配置：城市、建筑、授权和信标区域
 */
public class TYMapEntity {
    private String cityId = "0023";
    private String buildingID = "00230001";
    private String userID = "upark";
    private String license = "";
    private String identifier = "upark";
    private String proximityUUID = "6F1C2B7E-0D34-4A52-9E1B-2300A0000001";
    /**
     * A boxed Integer, so the getter returns an object rather than a primitive int.
     */
    private Integer major = 10001;

    public String getCityId() {
        return cityId;
    }

    public String getBuildingID() {
        return buildingID;
    }

    public String getUserID() {
        return userID;
    }

    public String getLicense() {
        return license;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getProximityUUID() {
        return proximityUUID;
    }

    public Integer getMajor() {
        return major;
    }
}
