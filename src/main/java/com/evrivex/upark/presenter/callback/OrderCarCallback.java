/*
 * Merges OnGetOrderCarCallback and OnSetOrderCarCallback so that one implementer receives all
 * three of their outcomes.
 */
package com.evrivex.upark.presenter.callback;

public interface OrderCarCallback extends OnGetOrderCarCallback, OnSetOrderCarCallback {
}
