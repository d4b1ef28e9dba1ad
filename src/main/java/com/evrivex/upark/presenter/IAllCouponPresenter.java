/*
 * Declares a single no-argument doGetAllCoupon action; unlike most presenters here, it does not
 * extend IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface IAllCouponPresenter {
	void doGetAllCoupon();
}
