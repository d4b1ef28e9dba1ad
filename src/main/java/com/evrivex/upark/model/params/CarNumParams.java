/*
 * Wraps a single licence plate string in a BaseParams object; the value is fixed once constructed
 * and has no accessor.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class CarNumParams extends BaseParams {
        private String licence_plate;
        public CarNumParams(String licence_plate){
            this.licence_plate = licence_plate;
        }

}
