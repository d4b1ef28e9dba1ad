/*
 * Booking contract built on the time choice: the view supplies the property and car IDs. It then
 * gets the order car or a bare failure, and finally the OrderApplyInfo once the lock is ordered.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.GetOrderCarEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;

public interface IReadyBookView extends ITimeChoiceView {
    int getPropertyID();
    int getCarID();
    void getOrderCarSuccess(GetOrderCarEntity data);

    void getOrderCarFail();
    void orderLockSuccess(OrderApplyInfo info);
}
