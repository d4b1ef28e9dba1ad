/*
 * Payment charge result: the raw BaseEntity together with a separate payInfo string.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.common.BaseEntity;
import com.evrivex.upark.view.common.ICommonView;

public interface IPingXXView extends ICommonView {
    void getPayChargeSuccess(BaseEntity entity, String payInfo);
}
