/*
 * Extends IBaseView with HTTP failure reporting through the litesuits exception and response, a
 * CSRF-failure signal, and wait-dialog message updates and queries. It also adds snack bars,
 * network-state switches, logout, alert-dialog overloads and their three button callbacks.
 */
package com.evrivex.upark.view.common;

import android.content.DialogInterface;
import android.view.View;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;

/**
 * Fragment 和 Activity 的通用连接接口
 */
public interface ICommonView extends IBaseView{

    void onFailure(HttpException e, Response<?> r);

    void onGetCrsfFailed();

    void setWaitDialogMessage(String msg);

    boolean isWaitDialogShowing();

    void showSnackBar(String message);

    void turnToNotNetwork();

    void turnToHasNetwork();

    void logoutSuccessful();

    /**
     * Every overload ends in String varargs, so a call with only strings resolves to
     * showAlertDialog(String...), and one with a leading boolean resolves to the cancelable form.
     */
    void showAlertDialog(boolean cancelable, String... message);

    void showAlertDialog(String... message);

    void showAlertDialog(DialogInterface.OnClickListener clickListener, String... message);

    void showAlertDialog(DialogInterface.OnClickListener onclickListener, boolean isDestroyHasC, String... content);

    void showAlertDialog(DialogInterface.OnClickListener onclickListener, View contentView, boolean isDestroyHasC, String... content);
    void showAlertDialog(DialogInterface.OnClickListener onclickListener, View contentView, boolean isDestroyHasC,boolean canceledOnTouchOutside, String... content);

    void onDialogNagetiveClick();
    void onDialogPositionClick();
    void onDialogNeutralClick();

}
