/*
 * Wraps a licence plate in a BaseParams object and, alone among these classes, exposes it through
 * a getter and setter as well as a public field.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class RelieveCarParams extends BaseParams {
    public String licence_plate;

    public RelieveCarParams(String licence_plate) {
        this.licence_plate = licence_plate;
    }

    public String getLicence_plate() {
        return licence_plate;
    }

    public void setLicence_plate(String licence_plate) {
        this.licence_plate = licence_plate;
    }
}
