/*
 * Wraps a city code string, passed as cityCode and stored in city_code, in a BaseParams object.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class GetAreaInfoParams extends BaseParams {
    private String city_code;

    public GetAreaInfoParams(String cityCode){
        this.city_code = cityCode;
    }

}
