/*
 * Bundles an integer property id and a licence plate string into a BaseParams object; the
 * camelCase constructor arguments are copied into the underscore-named fields.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class CouponAmountParams extends BaseParams{
        private int property_id;
        private String licence_plate;

        public CouponAmountParams(int propertyId,String licencePlate){
            this.property_id = propertyId;
            this.licence_plate = licencePlate;
        }

}
