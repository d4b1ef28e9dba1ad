/*
 * Request parameters carrying a join identifier and secret, both fixed at construction and exposed
 * through no getters.
 */
package com.evrivex.upark.model.entity.socket;

import com.evrivex.upark.model.common.BaseParams;

/**
 * 上报APIKEY请求参数
 */

public class AccessParams extends BaseParams {
    private String joinId;
    private String joinSecret;

    public AccessParams( String joinId, String joinSecret) {
        this.joinId = joinId;
        this.joinSecret = joinSecret;
    }
}
