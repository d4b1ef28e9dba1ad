package com.evrivex.upark.ui.map;

import com.baidu.mapapi.model.LatLngBounds;

import java.io.Serializable;

/**
 * 计算最优视野规划结果
 */

public class BoundResult extends BoundBaseResult implements Serializable {
    /**
     * The inherited writeToParcel does not write this field, so only num and the park list survive
     * parcelling.
     */
    private LatLngBounds bounds;

    public LatLngBounds getBounds() {
        return bounds;
    }

    public void setBounds(LatLngBounds bounds) {
        this.bounds = bounds;
    }
}
