package com.evrivex.upark.model.entity.socket;

import com.evrivex.upark.model.common.BaseParams;

/**
 * Socket request parameters that name their action.
 */
public class ActionBaseParams extends BaseParams {
    private String action;

    public ActionBaseParams(String action) {
        this.action = action;
    }
}
