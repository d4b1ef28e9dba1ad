/*
 * Declares doChangeLockState with the same three values that LockStatusChangeParams stores.
 */
package com.evrivex.upark.presenter;

public interface ILockStatusChangePresenter {
	void doChangeLockState(String lockmac, String lockname, int status);
}
