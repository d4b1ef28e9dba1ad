/*
 * Combines a car id, a property id and a long end value into a BaseParams object, each assigned
 * once by the constructor.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class OrderLockParams extends BaseParams{
        private int car_id;
        private int property_id;
        private long end;
        public OrderLockParams(int carId,int propertyId,long end){
            this.car_id = carId;
            this.property_id=propertyId;
            this.end = end;
        }


}
