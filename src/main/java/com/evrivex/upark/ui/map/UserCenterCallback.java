/*
 * Lets the host react when the user signs in or out.
 */
package com.evrivex.upark.ui.map;

public interface UserCenterCallback
{
	public void onLoginSuccess();
	
	public void onLogoutSuccess();
}
