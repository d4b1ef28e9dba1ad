/*
 * Carries a begin timestamp and an end timestamp as longs, plus a parking space id, in a
 * BaseParams object.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class LetCommitParams extends BaseParams {
    private long begin_timestamp;
    private long end_timestamp;
    private int parking_space_id;

    /**
     * Values are stored exactly as given; the constructor does not compare the two timestamps.
     */
    public LetCommitParams(long begin_timestamp, long end_timestamp, int parking_space_id){
        this.begin_timestamp=begin_timestamp;
        this.end_timestamp=end_timestamp;
        this.parking_space_id=parking_space_id;

    }
}
