/*
 * Shared base for fragments that implements the common view contract. init binds views against
 * mView, loads the local config and starts the presenter that getPresenter supplies, and
 * onDestroyView stops that presenter and unbinds. The class keeps one reusable loading dialog and
 * one current alert dialog. Alert dialogs are built from a positional list of strings, and their
 * clicks go either to a caller's listener or to positive, negative and neutral hooks that
 * subclasses can override. Toasts, a snackbar and a session reset that clears stored info and
 * reopens the splash screen round out the shared helpers.
 */
package com.evrivex.upark.ui.common.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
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
import com.evrivex.upark.custom.LoadingDialog;
import com.evrivex.upark.presenter.common.HttpPresenter;
import com.evrivex.upark.ui.splash.SplashActivity;
import com.evrivex.upark.view.common.ICommonView;

/**
 * 所有Fragment的基类
 */
public abstract class BaseFragment extends Fragment implements ICommonView, View.OnClickListener {

    /**
     * Set to true in onDestroyView so callers can tell the view has been torn down.
     */
    public boolean isDestroy = false;
    /**
     * Assigned in init. isSignIn and logoutSuccessful read it, so both need init to have run
     * first.
     */
    public LocalConfig mConfig;
    /**
     * Root view that init binds annotated fields against. The subclass must assign it before
     * calling init.
     */
    public View mView;
    public int job;

    /**
     * Holds the most recently built alert dialog. Each showAlertDialog call replaces it, and the
     * shared click listeners dismiss through it.
     */
    private AlertDialog mAlertDialog;
    /**
     * Created on the first showWaitDialog call and reused by every later call.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * init assigns it from getPresenter, which replaces any value passed to initPresenter.
     * isResume and onDestroyView read it.
     */
    private HttpPresenter presenter;




    /**
     * 设置Fragment Menu的监听
     */
    public void setOnMenuClickListener(OnMenuClickListener onMenuListener) {
        // Stores the listener in onMenuClickListener for subclasses to call when a menu view is
        // clicked.
        this.onMenuClickListener = onMenuListener;
    }

    protected OnMenuClickListener onMenuClickListener;

    protected void initPresenter(HttpPresenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Must run after mView is set. When getPresenter returns a presenter, its onCreate is called
     * once per init call.
     */
    protected void init() {
        ButterKnife.bind(this, mView);
        mConfig = LocalConfig.getInstance(getActivity());

        presenter = getPresenter();
        if (presenter != null)
            presenter.onCreate();

    }

    /**
     * 子类重写此方法提供Presenter
     */
    public HttpPresenter getPresenter() {
        // The default of null means no presenter: init skips onCreate, isResume returns false and
        // onDestroyView skips onDestroy.
        return null;
    }

    /**
     * 需要区分点击事件的添加
     *
     * @param v
     */
    @Override
    public void onClick(View v) {

    }

    public boolean isResume() {
        // True only while a presenter exists and reports that it is not destroyed.
        return null != presenter && !presenter.isDestroy();
    }


    public boolean isSignIn() {
        String crsf = mConfig.getCrsf();
        String userToken = mConfig.getLocalUserInfo().getUserToken();
        // Signed in means both the stored crsf value and the user token are non-empty.
        // TextUtils.isEmpty treats null as empty.
        return !TextUtils.isEmpty(crsf) && !TextUtils.isEmpty(userToken);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment is marked destroyed and the presenter is stopped before the bound view
        // fields are cleared.
        isDestroy = true;
        if (null != presenter) {
            presenter.onDestroy();
        }
        ButterKnife.unbind(this);
    }


    /**
     * 设置等待Dialog文本消息
     *
     * @param hintContent
     */
    @Override
    public void setWaitDialogMessage(String hintContent) {
        // The message is only updated while the dialog exists and is showing. Otherwise it is
        // dropped until the next showWaitDialog call.
        if (null != mLoadingDialog && mLoadingDialog.isShowing()) {
            mLoadingDialog.setMessage(hintContent);
        }
    }

    /**
     * 显示等待Dialog
     *
     * @param hintContent
     */
    @Override
    public void showWaitDialog(String hintContent) {
        if (mLoadingDialog == null)
            mLoadingDialog = new LoadingDialog(getActivity());
        mLoadingDialog.setMessage(hintContent);
        // This overload always makes the dialog cancelable. The two-argument overload overrides
        // that afterwards.
        mLoadingDialog.setCancelable(true);
        mLoadingDialog.show();
    }

    public void showWaitDialog(String hintContent, boolean cancalAble) {
        if (mLoadingDialog == null) {
            mLoadingDialog = new LoadingDialog(getActivity());

        }
        // Delegates first, which sets cancelable to true, and then applies the requested flag.
        // Reversing these two steps would lose the flag.
        showWaitDialog(hintContent);
        mLoadingDialog.setCancelable(cancalAble);
    }

    /**
     * 等待Dialog是否显示
     *
     * @return
     */
    @Override
    public boolean isWaitDialogShowing() {

        // Returns false when the dialog was never created.
        return mLoadingDialog != null && mLoadingDialog.isShowing();
    }

    /**
     * 关闭等待Dialog
     */
    @Override
    public void dismissWaitDialog() {
        // Does nothing when the dialog was never created.
        if (mLoadingDialog != null)
            mLoadingDialog.dismiss();
    }

    /**
     * 通用Dialog,点击事件统一处理
     *
     * @param hints
     */
    @Override
    public void showAlertDialog(String... hints) {
        // Clicks go to the onDialog…Click hooks, and the dialog can be cancelled with back.
        showAlertDialog(dialogClickListener, true, hints);
    }

    /**
     * 通用Dialog,点击事件统一处理
     *
     * @param hints
     */
    @Override
    public void showAlertDialog(boolean cancelable, String... hints) {
        showAlertDialog(dialogClickListener, cancelable, hints);
    }

    /**
     * Dismisses the current mAlertDialog and then calls the hook that matches the button. Any
     * other which value is ignored.
     */
    private DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    mAlertDialog.dismiss();
                    onDialogPositionClick();
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    mAlertDialog.dismiss();
                    onDialogNagetiveClick();
                    break;
                case DialogInterface.BUTTON_NEUTRAL:
                    mAlertDialog.dismiss();
                    onDialogNeutralClick();
                    break;
            }
        }
    };

    /**
     * Empty hooks that subclasses override to react to clicks on dialogs shown with the shared
     * listener.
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
     * 通用Dialog，点击事件通过接口回调调用者处理
     *
     * @param listener DialogInterface.OnClickListener 监听接口
     * @param hints    String 显示文本
     */
    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, String... hints) {
        // The caller's listener handles every button, and the dialog stays cancelable.
        showAlertDialog(listener, true, hints);
    }

    /**
     * 通用Dialog，点击事件通过接口回调调用者处理
     * 可添加自定义View
     *
     * @param listener   DialogInterface.OnClickListener 监听接口
     * @param customView 自定义view View
     * @param hints      String 显示文本
     */
    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, View customView, boolean cancelable, String... hints) {

        // Outside-touch cancellation defaults to true here.
        showAlertDialog(listener, customView, cancelable, true, hints);
    }

    /**
     * @param listener
     * @param customView
     * @param cancelable          设置可否后退取消
     * @param isOutSiideCancel    dialog以外是否可以取消
     * @param hints
     */
    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, View customView, boolean cancelable, boolean isOutSiideCancel, String... hints) {
        // hints is positional: index 0 is the title, 1 the message, 2 the positive label, 3 the
        // negative label and 4 the neutral label. Entries past index 4 are ignored. For example,
        // ("", "Saved", "", "Cancel") gives the default title, the message "Saved", the default
        // positive label and a Cancel button.
        String priStr = "";
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mAlertDialog = mBuilder.create();
        for (int i = 0; i < hints.length; i++) {
            switch (i) {
                case 0:
                    String title = hints[i];
                    // An empty title falls back to the default text. hints[0] must not be null,
                    // because equals is called on it.
                    if (title.equals(""))
                        title = "提示";
                    mAlertDialog.setTitle(title);

                    break;
                case 1:
                    String msg = hints[i];

                    mAlertDialog.setMessage(msg);

                    break;
                case 2:
                    priStr = hints[i];
                    break;
                case 3:
                    String nagetiveStr = hints[i];
                    // A negative or neutral button is added only when its string is supplied.
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, nagetiveStr, listener);
                    break;
                case 4:
                    String neutralStr = hints[i];
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralStr, listener);
                    break;
            }
        }
        // An empty or absent positive label falls back to the default text, so a positive button
        // is always present.
        if (TextUtils.isEmpty(priStr)) {
            priStr = "确定";
        }
        // A null customView leaves the dialog without a custom view.
        if (null != customView)
            mAlertDialog.setView(customView);

        mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, priStr, listener);


        mAlertDialog.setCancelable(cancelable);
        // Only this overload sets the outside-touch behaviour. The other overload leaves the
        // dialog's default.
        mAlertDialog.setCanceledOnTouchOutside(isOutSiideCancel);
        mAlertDialog.show();
    }

    /**
     * 通用Dialog，点击事件通过接口回调调用者处理
     *
     * @param listener DialogInterface.OnClickListener 监听接口
     * @param hints    String 显示文本
     */
    @Override
    public void showAlertDialog(DialogInterface.OnClickListener listener, boolean cancelable, String... hints) {
        // Uses the same positional hints layout as the custom-view overload, but adds no custom
        // view and sets no outside-touch flag.
        String priStr = "";
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(getActivity());
        mAlertDialog = mBuilder.create();


        for (int i = 0; i < hints.length; i++) {
            switch (i) {
                case 0:
                    String title = hints[i];
                    if (title.equals(""))
                        title = "提示";

                    mAlertDialog.setTitle(title);

                    break;
                case 1:
                    String msg = hints[i];
                    mAlertDialog.setMessage(msg);
                    break;
                case 2:
                    priStr = hints[i];
                    break;
                case 3:
                    String nagetiveStr = hints[i];
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEGATIVE, nagetiveStr, listener);
                    break;
                case 4:
                    String neutralStr = hints[i];
                    mAlertDialog.setButton(DialogInterface.BUTTON_NEUTRAL, neutralStr, listener);
                    break;
            }
        }
        if (TextUtils.isEmpty(priStr)) {
            priStr = "确定";
        }

        mAlertDialog.setButton(DialogInterface.BUTTON_POSITIVE, priStr, listener);

        mAlertDialog.setCancelable(cancelable);
        mAlertDialog.show();
    }

    /***
     * APi 错误处理
     */

    /**
     * 当前网络不可用，执行前转到无网络视图
     */
    @Override
    public void turnToNotNetwork() {

    }

    /**
     * 当前网络恢复可用，执行前转到有网络视图
     */
    @Override
    public void turnToHasNetwork() {

    }

    @Override
    public void noInternet() {

    }

    @Override
    public void pageNoFound() {

    }

    @Override
    public void unKnowError() {

    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(getActivity(), cls);
        // The bundle is optional. With null, the intent carries no extras.
        if (bundle != null)
            intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void showToast(String msg) {
        // Requires the fragment to be attached, because getActivity() is dereferenced.
        Toast.makeText(getActivity().getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onFailure(HttpException e, Response<?> response) {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onGetCrsfFailed() {
        // The only button is the positive one. Pressing it dismisses the dialog and resets the
        // session through logoutSuccessful.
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
        // Non-cancelable, so the user must press the re-login button to leave.
        showAlertDialog(clickListener, false, "提示", "您的登录状态异常，需要重新登录", "重新登录");

    }

    @Override
    public void logoutSuccessful() {
        // Clears stored info, opens SplashActivity with no extras and finishes the host activity.
        // The fragment must still be attached.
        mConfig.clearInfo();
        startActivity(SplashActivity.class, null);
        getActivity().finish();
    }

    @Override
    public void showSnackBar(String text) {
        // Shows a long snackbar at the bottom with 15 margins and the snack_back_color background,
        // in the host activity.
        SnackbarManager.show(
                Snackbar.with(getActivity()) // context
                        .text(text) // text to display
                        .margin(15, 15)
                        .duration(Snackbar.SnackbarDuration.LENGTH_LONG)
                        .color(ContextCompat.getColor(getContext(),R.color.snack_back_color))

                        .position(Snackbar.SnackbarPosition.BOTTOM)
                , getActivity());
    }

    @Override
    public void showBigSuccessToast(String msg) {
        getToast(msg, true);
    }

    @Override
    public void showBigErrorToast(String msg) {
        getToast(msg, false);
    }

    public void getToast(String msg, boolean isSuccess) {
        // Inflates layout_toast and picks the success or error icon from isSuccess. The toast is
        // then shown centred vertically for a short duration.
        View layout = getActivity().getLayoutInflater().inflate(R.layout.layout_toast, null);
        final ImageView image = (ImageView) layout.findViewById(R.id.toast_img);
        image.setImageResource(isSuccess ? R.mipmap.ic_toast_success : R.mipmap.ic_toast_error);
        final TextView title = (TextView) layout.findViewById(R.id.toast_title);
        title.setText(msg);

        Toast toast = new Toast(getActivity());
        toast.setGravity(Gravity.CENTER_VERTICAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        toast.show();
    }

    /**
     * Callback type stored by setOnMenuClickListener.
     */
    public interface OnMenuClickListener {
        void onMenuClick(View view);
    }


}
