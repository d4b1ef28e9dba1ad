/*
 * Delivers all coupons as a list of CouponsEntity, or signals the no-coupon case through
 * OnGetCouponNo, which carries no data.
 */
package com.evrivex.upark.view;

import com.evrivex.upark.model.entity.CouponsEntity;
import com.evrivex.upark.view.common.ICommonView;

import java.util.List;

public interface ICouponView extends ICommonView{
    void onGetAllCouponSuccess(List<CouponsEntity> couponsEntityList);

    void OnGetCouponNo();
}
