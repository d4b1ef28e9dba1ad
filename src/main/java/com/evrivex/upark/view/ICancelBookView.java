/*
 * Reports whether cancelling a booked lock succeeded; neither outcome carries any data.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.view.common.ICommonView;

public interface ICancelBookView extends ICommonView {
    void cancelOrderLockSuccess();

    void cancelOrderLockFailed();
}
