/*
 * Carries a car id, a longitude and latitude pair and an integer timespan in a BaseParams object.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class DestineCommitParams extends BaseParams {

    private int car_id;
    private double lng;
    private double lat;
    private int timespan;

    /**
     * Longitude comes before latitude in the argument list, so callers must pass lng first or the
     * two are stored swapped.
     */
    public DestineCommitParams(int car_id,double lng,double lat,int timespan){
        this.car_id = car_id;
        this.lng = lng;
        this.lat = lat;
        this.timespan = timespan;
    }

}
