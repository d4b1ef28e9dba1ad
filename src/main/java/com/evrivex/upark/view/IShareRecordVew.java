/*
 * Share record result: a list of ShareRecordEntity on success, or a message string for the empty
 * case.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.ShareRecordEntity;
import com.evrivex.upark.view.common.ICommonView;

import java.util.List;

public interface IShareRecordVew extends ICommonView{
    void onGetShareRecordSuccess(List<ShareRecordEntity> shareRecordEntityList);

    void onGetShareRecordNo(String msg);
}
