/*
 * Records a lock's mac string, its name and an integer status in a BaseParams object, each copied
 * straight from the constructor argument of the same name.
 */
package com.evrivex.upark.model.params;

import com.evrivex.upark.model.common.BaseParams;

public class LockStatusChangeParams extends BaseParams {
    private String lockmac;
    private String lockname;
    private int status;

    public LockStatusChangeParams(String lockmac,String lockname,int status){
        this.lockmac = lockmac;
        this.lockname = lockname;
        this.status = status;
    }
}
