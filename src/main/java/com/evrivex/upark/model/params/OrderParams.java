/*
 * Wraps a single integer order value in a BaseParams object.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class OrderParams extends BaseParams {
    private int order;
    public OrderParams(int order){
        this.order = order;
    }


}
