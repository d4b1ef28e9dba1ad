/*
 * Single argument-free callback confirming that relieving a car succeeded.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.view.common.ICommonView;

public interface IRelieveCarView extends ICommonView {
    void relieveCarSuccess();
}
