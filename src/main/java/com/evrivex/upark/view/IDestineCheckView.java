/*
 * Outcome of checking for an existing destine: either none, or the OrderApplyInfo of the destine
 * found.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.view.common.ICommonView;

public interface IDestineCheckView extends ICommonView {

    void checkNoDestine();

    void checkHasDestine(OrderApplyInfo info);
}
