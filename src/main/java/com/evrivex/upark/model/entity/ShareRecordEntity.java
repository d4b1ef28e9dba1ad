/*
 * Exposes each transfer field through a getter only; the class declares no setters and no
 * constructor.
 */
package com.evrivex.upark.model.entity;

/**
 * 优惠券转赠记录：金额(分)、受赠手机号或车牌、时间(秒)
 */
public class ShareRecordEntity {
    /**
     * Whole cents: 150 means 1.50 yuan.
     */
    private int amount;
    private String user_mobile;
    private String licence_plate;
    private long create_timestamp;

    public int getAmount() {
        return amount;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public long getCreate_timestamp() {
        return create_timestamp;
    }
}
