/*
 * Callbacks through which a presenter reports the results of loading locks, updating lock status,
 * changing a lock and the destine check, plus getLockStatus for reading status back from the view.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.view.common.ICommonView;

import java.util.List;

public interface IDeviceView extends ICommonView {
    void onGetLockSuccess();

    void getLockFailed();

    void onUpdataLockStatusSueccess();

    void onUpdataLockStatusFailed();

    void changeLockSuccess();

    void checkHasDestine(final OrderApplyInfo orderApplyInfo);

    void checkNoDestine();

    List<LockStatusEntity> getLockStatus();

}
