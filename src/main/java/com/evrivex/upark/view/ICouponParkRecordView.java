/*
 * Reports coupon parking records: an argument-free call for the empty case, or else the list of
 * CouponParkRecordEntity items.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.CouponParkRecordEntity;
import com.evrivex.upark.view.common.ICommonView;

import java.util.List;

public interface ICouponParkRecordView extends ICommonView{
    void getCouponRecordNo();

    void getCouponRecordSuccess(List<CouponParkRecordEntity> couponParkRecordEntityList);
}
