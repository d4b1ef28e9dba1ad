/*
 * Mutable record that pairs a licence plate and a property name with four int values: begin, end,
 * amount and create_timestamp. Each field has a plain setter and getter.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class CouponParkRecordEntity extends BaseEntity{
    private String licence_plate;

    /**
     * Stored as int, so begin, end and create_timestamp hold at most Integer.MAX_VALUE
     * (2147483647). Any of them reads as 0 until set.
     */
    private int begin;
    private int end;
    private String propertyName;
    private int amount;
    private int create_timestamp;

    public void setLicence_plate(String licence_plate) {
        this.licence_plate = licence_plate;
    }

    public void setBegin(int begin) {
        this.begin = begin;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setPropertyName(String propertyName) {
        this.propertyName = propertyName;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setCreate_timestamp(int create_timestamp) {
        this.create_timestamp = create_timestamp;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public int getBegin() {
        return begin;
    }

    public int getEnd() {
        return end;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public int getAmount() {
        return amount;
    }

    public int getCreate_timestamp() {
        return create_timestamp;
    }
}
