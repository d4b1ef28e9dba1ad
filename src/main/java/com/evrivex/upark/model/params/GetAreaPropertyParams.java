/*
 * Wraps an area id in a BaseParams object, keeping it as a String rather than an int.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class GetAreaPropertyParams extends BaseParams {

    private String area_id;
    public GetAreaPropertyParams(String area_id){
        this.area_id = area_id;
    }

}
