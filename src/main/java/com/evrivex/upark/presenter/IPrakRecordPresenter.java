/*
 * Declares a no-argument doCouponParkRecord action, outside IHttpPresenter.
 */
package com.evrivex.upark.presenter;

public interface IPrakRecordPresenter {
	void doCouponParkRecord();
}
