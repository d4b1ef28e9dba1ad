/*
 * Declares both outcomes of binding a car: the resulting BindCarEntity on success, or a failure
 * message.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.BindCarEntity;
import com.evrivex.upark.view.common.ICommonView;

public interface IBindCarsView extends ICommonView {
    void bindCarSuccess(BindCarEntity entity);
    void bindCarsFailed(String msg);
}
