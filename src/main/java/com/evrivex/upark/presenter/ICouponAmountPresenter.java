/*
 * Declares doGetCouponAmount with the property id and plate that CouponAmountParams holds, outside
 * IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface ICouponAmountPresenter {
	void doGetCouponAmount(int propertyId, String licencePlate);
}
