/*
 * Model contract for the personal center, covering logout, sending a cid via setTransferCid, and
 * the inherited current-parking lookup.
 */
package com.evrivex.upark.model;

import com.evrivex.upark.model.callback.OnTransCidCallback;

public interface IPersonalCenterModel extends ICurrentModel {
    void logout();

    void setTransferCid(String iCid, OnTransCidCallback transCidCallback);

}
