/*
 * Getting the order car yields a GetOrderCarEntity or a failure string; setting it reports success
 * only.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.view.common.ICommonView;

public interface IOrderCarView extends ICommonView {
    void getOrderCarSuccess(GetOrderCarEntity entity);

    void getOrderCarFail(String s);

    void setOrderCarSuccess();
}
