/*
 * Callback contract for lock authorisation. Granting and revoking each report success with an
 * ImpowerEntity; a failed grant carries no detail, while a failed revoke carries a message.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.ImpowerEntity;
import com.evrivex.upark.model.entity.ImpowerListEntity;
import com.evrivex.upark.view.common.ICommonView;

public interface IAuthView extends ICommonView {

    void onAuthLockSuccess(ImpowerEntity entity);

    void onAuthLockFailed();

    void onGetImpowerSuccess(ImpowerListEntity impowerList);

    void onUnAuthLockSuccess(ImpowerEntity entity);

    void onUnAuthLockFailed(String msg);
}
