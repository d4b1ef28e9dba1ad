/*
 * Wraps an integer car id, named carId here rather than car_id, in a BaseParams object.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class SetOrderCarParams extends BaseParams{
        private int carId;
        public SetOrderCarParams(int carId){
            this.carId = carId;
        }
}
