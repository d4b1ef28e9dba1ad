/*
 * Base contract giving access to an HttpOperation and to a flag reporting whether the presenter is
 * destroyed.
 */
package com.evrivex.upark.presenter;

import com.evrivex.upark.http.HttpOperation;

public interface IHttpPresenter {
	HttpOperation getHttp();
	boolean isDestroy();
}
