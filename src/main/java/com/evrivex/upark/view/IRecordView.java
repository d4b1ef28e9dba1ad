/*
 * Operation records arrive as one OpRecordEntity on success; failure is signalled without any
 * details.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.OpRecordEntity;
import com.evrivex.upark.view.common.ICommonView;

public interface IRecordView extends ICommonView {

    void opRecordSuccess(OpRecordEntity entity);

    void onRecoredFailed();
}
