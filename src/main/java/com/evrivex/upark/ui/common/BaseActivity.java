/*
 * Base screen that the app's activities extend. It ties analytics, status bar styling, view
 * binding, local config and an optional HttpPresenter into the activity lifecycle. It also
 * implements the shared view callbacks with dialogs, toasts and snackbars. A subclass calls one of
 * the setContentView overloads, which runs init() to bind views, load LocalConfig and start the
 * presenter; onDestroy later stops the presenter and unbinds. Most network and dialog callbacks
 * are empty hooks for subclasses to override. A session failure instead leads through a blocking
 * dialog to logoutSuccessful, which clears stored data and returns to the splash screen.
 */
package com.evrivex.upark.ui.common;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.litesuits.http.exception.HttpException;
import com.litesuits.http.response.Response;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.evrivex.upark.R;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.LoadingDialog;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.ui.splash.SplashActivity;
import com.evrivex.upark.view.common.ICommonView;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;

/**
 * 用于基础的绑定，主题，和一些方法逻辑
 */
public abstract class BaseActivity extends AppCompatActivity implements ICommonView,View.OnClickListener {

    public static final String TAG = BaseActivity.class.getSimpleName();

    /**
     * Created on the first showWaitDialog call and reused by every later call.
     */
    private LoadingDialog mLoadingDialog;//加载框

    /**
     * Stays null until init() runs, so isSignIn and logoutSuccessful only work after a
     * setContentView overload has been called.
     */
    public LocalConfig mConfig;

    /**
     * Holds the dialog from the most recent showAlertDialog call; each call replaces it with a new
     * one.
     */
    public AlertDialog mAlertDialog;//提示框

    /**
     * One toast is reused, so a new message replaces the text of the toast already on screen
     * instead of queueing another.
     */
    private Toast normalToast;

    /**
     * May be null; the lifecycle calls to it are then skipped.
     */
    private HttpPresenter presenter;// Presenter

    /**
     * Sent with setResult on back press; it stays 0 unless setResultCode changes it.
     */
    private int resultCode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Umeng analytics encryption is switched on before the status bar is styled, on every
        // screen that extends this class.
        AnalyticsConfig.enableEncrypt(true);

        initStatusBar();
    }

    /**
     * Applies the app's status bar colour, and on MIUI V6/V7 also sets the status bar text colour
     * through the MIUI-specific helper.
     */
    public void initStatusBar() {
        StringUtill.setStatusBarColor(this);
        if (StringUtill.isMiUIV6V7()){
            StringUtill.setMIUIStatusBarTextColor(this, 1);
        }
    }

    /**
     * Returns true on API 21 (Lollipop) and later, and false before it.
     */
    public boolean isPreLOLLIPOP() {
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP);
    }

    /**
     * super.setContentView must run first so ButterKnife in init() can find the inflated views,
     * and the presenter is stored before init() so its onCreate gets called.
     */
    public void setContentView(int layoutResID, HttpPresenter presenter) {
        super.setContentView(layoutResID);
        this.presenter = presenter;
        init();
    }

    public void setContentView(View v, HttpPresenter presenter)
    {
        super.setContentView(v);
        this.presenter = presenter;
        init();
    }

    /**
     * Only stores the presenter: unlike the setContentView overloads it does not call onCreate,
     * though onDestroy will still reach it.
     */
    public void setPresenter(HttpPresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Routes a plain layout call through init() with no presenter, so every subclass gets view
     * binding and config loading.
     */
    @Override
    public void setContentView(int layoutResID) {
        setContentView(layoutResID, null);
    }

    /**
     * Config is taken as a singleton from the application context; the presenter's onCreate runs
     * only after the views are bound.
     */
    public void init() {
        ButterKnife.bind(this);
        mConfig = LocalConfig.getInstance(getApplicationContext());
        if (presenter != null)
            presenter.onCreate();
    }

    /**
     * 获取本地存储Config
     */
    public LocalConfig getConfig() {
        return mConfig;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (presenter != null) {
            presenter.onDestroy();
        }
        ButterKnife.unbind(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with onResume below to report each visible session of the screen to Umeng
        // analytics.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * @return 是否登录
     */
    public boolean isSignIn() {

        // Both the crsf value and the user token must be non-empty; for example, a stored token
        // with an empty crsf gives false.
        String crsf = mConfig.getCrsf();
        String userToken = mConfig.getLocalUserInfo().getUserToken();

        return !TextUtils.isEmpty(crsf) && !TextUtils.isEmpty(userToken);
    }




    @Override
    public void showWaitDialog(String message) {// 设置消息
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        mLoadingDialog.setMessage(message);
        // Every call resets cancelable to true, and the two-argument overload overrides it
        // afterwards.
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();
    }

    @Override
    public void setWaitDialogMessage(String message) {
        // Only changes a dialog that is already visible; otherwise it does nothing.
        if (mLoadingDialog != null && isWaitDialogShowing()) {
            mLoadingDialog.setMessage(message);
            mLoadingDialog.show();
        }
    }

    public void showWaitDialog(String message, boolean cancalAble) {// 设置消息
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(this);
        }
        // showWaitDialog(message) sets cancelable to true and shows the dialog, so the caller's
        // flag is applied afterwards in order to win.
        showWaitDialog(message);
        mLoadingDialog.setCancelable(cancalAble);
    }

    @Override
    public boolean isWaitDialogShowing() {
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    @Override
    public void dismissWaitDialog() {

        if (isWaitDialogShowing()) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Uses the shared dialogClickListener, which forwards each button press to the onDialog*Click
     * hooks.
     */
    @Override
    public void showAlertDialog(String... params) {
        showAlertDialog(dialogClickListener, true, params);
    }

    @Override
    public void showAlertDialog(boolean cancelable, String... params) {
        showAlertDialog(dialogClickListener, cancelable, params);
    }

    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, String... params) {
        showAlertDialog(listener, true, params);
    }

    /**
     * params are read by position: 0 title, 1 message, 2 positive label, 3 negative label, 4
     * neutral label; any further entries are ignored.
     */
    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, boolean cancelable, String... params) {

        String positionStr = "";

        mAlertDialog = getAlertDialog();

        int paramsLength = params.length;

        for (int i = 0; i < paramsLength; i++) {
            switch (i) {
                case 0:
                    String title = params[i];
                    // An empty title is replaced by the default "提示".
                    if (title.equals(""))
                        title = "提示";
                    mAlertDialog.setTitle(title);
                    break;
                case 1:
                    String msg = params[i];
                    mAlertDialog.setMessage(msg);
                    break;
                case 2:
                    // The positive label is only recorded here, and the button is added after the
                    // loop, so it exists even when fewer than three params are passed.
                    positionStr = params[i];

                    break;
                case 3:
                    String nagetiveStr = params[i];
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, nagetiveStr, listener);
                    break;
                case 4:
                    String neutralStr = params[i];
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralStr, listener);
                    break;
                default:
                    break;
            }

        }

        // For example, showAlertDialog("", "Saved") ends with title 提示, message Saved, a positive
        // button 确定 and no other buttons.
        if (TextUtils.isEmpty(positionStr))
            positionStr = "确定";

        mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positionStr, listener);


        mAlertDialog.setCancelable(cancelable);
        mAlertDialog.show();
    }

    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, View customView, boolean cancelable, String... params) {
        showAlertDialog(listener, customView, cancelable, true, params);
    }

    /**
     * The params layout differs from the overload above: 0 title, 1 positive, 2 negative, 3
     * neutral, with no message slot; a button is added only if its index is present. For example,
     * ("Title", "", "") gives 确定 and 取消 buttons and no neutral button.
     */
    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, View customView, boolean cancelable, boolean outSideCancel, String... params) {
        mAlertDialog = getAlertDialog();
        int paramsLength = params.length;
        for (int i = 0; i < paramsLength; i++) {
            switch (i) {
                case 0:
                    String title = params[i];
                    if (title.equals(""))
                        title = "提示";
                    mAlertDialog.setTitle(title);
                    break;

                case 1:
                    String positionStr = params[i];
                    if (TextUtils.isEmpty(positionStr))
                        positionStr = "确定";
                    mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, positionStr, listener);
                    break;
                case 2:
                    String navigationStr = params[i];
                    if (TextUtils.isEmpty(navigationStr))
                        navigationStr = "取消";
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, navigationStr, listener);
                    break;
                case 3:
                    String neutralStr = params[i];
                    if (TextUtils.isEmpty(neutralStr))
                        neutralStr = "知道了";
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralStr, listener);
                    break;

                default:
                    break;
            }
        }

        if (customView != null)
            mAlertDialog.setView(customView);

        mAlertDialog.setCancelable(cancelable);

        // Tapping outside is controlled separately from back-key cancelling; the shorter overload
        // passes true here.
        mAlertDialog.setCanceledOnTouchOutside(outSideCancel);

        mAlertDialog.show();
    }

    /**
     * 获取当前的回复框
     */
    private AlertDialog getAlertDialog() {
        // A new dialog is built on every call, so titles and buttons from an earlier dialog never
        // carry over.
        return new AlertDialog.Builder(this).create();
    }

    /**
     * 切换界面,bundle为需要传递的参数
     */
    public void startActivity(Class<?> cls, Bundle bundle) {
        // Extras are copied only when a bundle is given.
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    /**
     * 带回调切换界面,bundle为需要传递的参数
     */
    public void startActivityForResult(Class<?> cls, Bundle bundle, int requsetCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null)
            intent.putExtras(bundle);
        startActivityForResult(intent, requsetCode);
    }

    @Override
    public void showToast(String msg) {
        // Created once, on first use; later calls only change the text and show it again.
        if (normalToast == null)
            normalToast = Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT);
        normalToast.setText(msg);
        normalToast.show();
    }

    @Override
    public void showSnackBar(String text) {
        // The snackbar uses 15-pixel margins, long duration, a bottom position and its colour from
        // snack_back_color, and is attached to this activity.
        SnackbarManager.show(
                Snackbar.with(getApplicationContext())
                        .text(text)
                        .margin(15, 15)
                        .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                        .color(ContextCompat.getColor(getApplicationContext(), R.color.snack_back_color))
                        .position(Snackbar.SnackbarPosition.BOTTOM), this);
    }



    @Override
    public void onSuccess() {
    }

    @Override
    public void onFailure(HttpException e, Response<?> response) {
    }

    @Override
    public void onGetCrsfFailed() {

        // Reacts only to the positive button: it dismisses the dialog stored in mAlertDialog,
        // which is the one shown below, and logs out.
        DialogInterface.OnClickListener clickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case DialogInterface.BUTTON_POSITIVE:
                        mAlertDialog.dismiss();
                        logoutSuccessful();
                        break;
                }
            }
        };

        // Not cancelable, with only the "重新登录" positive button, so the user can leave this dialog
        // only by logging out.
        showAlertDialog(clickListener, false, "提示", "您的登录状态异常，需要重新登录", "重新登录");

    }

    @Override
    public void logoutSuccessful() {
        // Stored info is cleared before opening the splash screen, and this activity finishes so
        // it is not left behind in the back stack.
        mConfig.clearInfo();
        startActivity(SplashActivity.class, null);
        finish();
    }


    @Override
    public void onBackPressed() {
        // The result is set before super finishes the activity so the caller receives it; by
        // default it is 0.
        setResult(getResult());
        super.onBackPressed();
    }

    @Override
    public void showBigSuccessToast(String msg) {
        getToast(msg, true);
    }

    @Override
    public void showBigErrorToast(String msg) {
        getToast(msg, false);
    }

    /**
     * Builds a new toast on each call from layout_toast, with a success or error icon, centred
     * vertically; unlike showToast, this toast is not reused.
     */
    public void getToast(String msg, boolean isSuccess) {
        //Toast
        View layout = getLayoutInflater().inflate(R.layout.layout_toast, null);
        ImageView image = (ImageView) layout.findViewById(R.id.toast_img);
        image.setImageResource(isSuccess ? R.mipmap.ic_toast_success : R.mipmap.ic_toast_error);
        TextView title = (TextView) layout.findViewById(R.id.toast_title);
        title.setText(msg);
        Toast toast = new Toast(getApplicationContext());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    public int getResult() {
        return resultCode;
    }

    /**
     * Stores the code for the next back press and also sets it at once, so it is delivered however
     * the activity finishes.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
        setResult(resultCode);
    }

    /**
     * Empty hooks that subclasses override; dialogClickListener calls them.
     */
    @Override
    public void onDialogPositionClick() {
    }

    @Override
    public void onDialogNagetiveClick() {
    }

    @Override
    public void onDialogNeutralClick() {
    }



    /**
     * Network state hooks are no-ops here; subclasses override the ones they need.
     */
    @Override
    public void turnToNotNetwork() {
        //什么都不作
    }

    @Override
    public void turnToHasNetwork() {
        //什么也不做
    }

    @Override
    public void pageNoFound() {
        // 什么都不做

    }

    @Override
    public void unKnowError() {
    }

    @Override
    public void noInternet() {
        //什么都不做

    }

    /**
     * Each click first dismisses the dialog, then calls the hook for the pressed button; any other
     * "which" value only dismisses.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {

            dialog.dismiss();

            switch (which) {
                case DialogInterface.BUTTON_NEGATIVE:
                    onDialogNagetiveClick();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    onDialogPositionClick();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    onDialogNeutralClick();
                    break;
            }
        }
    };


}
