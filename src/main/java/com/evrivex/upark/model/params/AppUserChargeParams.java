/*
 * Carries one integer money amount in a BaseParams request object, fixed at construction.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class AppUserChargeParams extends BaseParams {
    private int money;

    public AppUserChargeParams(int money){
        this.money = money;
    }


}
