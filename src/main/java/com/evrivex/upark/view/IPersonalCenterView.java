/*
 * Adds one argument-free callback, onUpdateCid, to the common view contract.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.view.common.ICommonView;

public interface IPersonalCenterView extends ICommonView {
    void onUpdateCid();
}
