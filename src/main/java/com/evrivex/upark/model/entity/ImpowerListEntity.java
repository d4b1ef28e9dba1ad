/*
 * Serializable response holder with two lists: impower of ImpowerEntity and impowered of
 * ImpoweredEntity. Both element types are Serializable as well, and both lists stay null until
 * set.
 */
package com.evrivex.upark.model.entity;

import com.evrivex.upark.model.common.BaseEntity;

import java.io.Serializable;
import java.util.List;

public class ImpowerListEntity extends BaseEntity implements Serializable {
    private List<ImpowerEntity> impower;
    private List<ImpoweredEntity> impowered;

    public void setImpower(List<ImpowerEntity> impower) {
        this.impower = impower;
    }

    public void setImpowered(List<ImpoweredEntity> impowered) {
        this.impowered = impowered;
    }

    public List<ImpowerEntity> getImpower() {
        return impower;
    }

    public List<ImpoweredEntity> getImpowered() {
        return impowered;
    }
}
