/*
 * Marker type with no members; it does not extend ICommonView.
 */
package com.evrivex.upark.view.login;

public interface ISplashView{

}
