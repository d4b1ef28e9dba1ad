/*
 * A space's rental window as ids plus begin and end timestamps, with no accessors.
 */
package com.evrivex.upark.model.entity;

/**
 * 车位出租信息
 */
public class RentInfoEntity {
    private int id;
    private int parking_space_id;
    private long begin_timestamp;
    private long end_timestamp;
}
