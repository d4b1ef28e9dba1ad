/*
 * Wraps a single status info string in a BaseParams object, fixed at construction with no
 * accessor.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class StatusInfoParams extends BaseParams {
        private String statusInfo;
        public StatusInfoParams(String statusInfo){
            this.statusInfo = statusInfo;
        }

}
