/*
 * Lock control contract: the view supplies the list of LockStatusEntity to act on. It then
 * receives either success or an error code, once for changing the lock and once for updating its
 * status.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.LockStatusEntity;
import com.evrivex.upark.view.common.ICommonView;

import java.util.List;

public interface ILockView extends ICommonView, IDestineCheckView {

    List<LockStatusEntity> getLockStatus();

    void changeLockSuccess();

    void changeStatusFailed(String errCode);

    void updateStatusSuccess();

    void updateStatusFailed(String errCode);

}
