/*
 * Base contract for page state and user feedback. It covers success, not-found, unknown-error and
 * no-internet signals, toasts in normal and large success or error forms, and a wait dialog to
 * show with a message or dismiss.
 */
package com.evrivex.upark.view.common;

public interface IBaseView {

    void onSuccess();

    void pageNoFound();

    void unKnowError();

    void noInternet();

    void showToast(String msg);

    void showBigSuccessToast(String msg);
    void showBigErrorToast(String msg);

    void dismissWaitDialog();

    void showWaitDialog(String msg);

}
