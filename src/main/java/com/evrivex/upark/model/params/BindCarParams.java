/*
 * Holds a licence plate and a spec string for a BaseParams request; both are set only by the
 * constructor and have no accessors.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class BindCarParams extends BaseParams{
        private String licence_plate;
        private String spec;
        public BindCarParams(String licence_plate,String spec){
            this.licence_plate = licence_plate;
            this.spec = spec;
        }
}
