/*
 * Holds a single string, mycheck, in a BaseEntity; the field has package access, so classes in
 * this package can set it directly.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

public class ValidatorEntity extends BaseEntity {
    String mycheck;

    public String getMycheck() {
        return mycheck;
    }

    public void setMycheck(String mycheck) {
        this.mycheck = mycheck;
    }
}
