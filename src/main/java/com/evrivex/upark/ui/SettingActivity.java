/*
 * Runs the settings screen. It fills the rows from the app's manifest meta-data and stored config,
 * shows the password and logout rows only when signed in, and saves the two switches back to
 * config as they change. It also binds AutoUpdateService; when the connection arrives it registers
 * itself and a download callback and starts an update check, and those callbacks rewrite the
 * version tip text as the check and download proceed. A tap on the check-update row moves the
 * update one step forward, and logout goes through a confirm dialog and the presenter before the
 * screen closes with a logout result.
 */
package com.evrivex.upark.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Bind;

import com.evrivex.upark.common.Constant;
import com.igexin.sdk.PushManager;
import com.evrivex.upark.R;
import com.evrivex.upark.common.utils.StringUtill;
import com.evrivex.upark.custom.CheckUpdateCallback;
import com.evrivex.upark.custom.DownloadCallback;
import com.evrivex.upark.presenter.impl.PersonalCenterPresenter;
import com.evrivex.upark.service.AutoUpdateService;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.login.ChangePwdActivity;
import com.evrivex.upark.ui.login.SignInActivity;
import com.evrivex.upark.ui.splash.LeadActivity;
import com.evrivex.upark.view.IPersonalCenterView;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

public class SettingActivity extends ToolBarActivity implements IPersonalCenterView, CompoundButton.OnCheckedChangeListener, CheckUpdateCallback {

    @Bind(R.id.setting_version)
    TextView settingVersion;
    @Bind(R.id.setting_pwd)
    RelativeLayout settingPwd;
    @Bind(R.id.center_change)
    Button centerChange;
    @Bind(R.id.pwd_divider)
    View pwdDivider;
    @Bind(R.id.setting_statistics)
    TextView settingStatistics;
    @Bind(R.id.setting_version_tip_tv)
    TextView settingVersionTipTv;
    @Bind(R.id.setting_auto_download)
    Switch settingAutoDownload;
    @Bind(R.id.setting_show_notify)
    Switch settingShowNofity;


    /**
     * Created before setContentView, which is handed it; confirming the logout dialog later asks
     * it to transfer the cid.
     */
    private PersonalCenterPresenter presenter;
    /**
     * Null until onServiceConnected delivers it, and null again after a disconnect or onDestroy.
     * Click handling therefore checks it, while initUpdate runs only from onServiceConnected,
     * right after it is set.
     */
    private AutoUpdateService mAutoUpdateService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new PersonalCenterPresenter(getApplicationContext(), this);
        setContentView(R.layout.activity_setting, presenter);
    }

    @Override
    public void init() {
        super.init();
        iniShow();
    }

    public void iniShow() {
        setVersion();
        boolean isSign = isSignIn();
        // Signed-out users see neither the password row, its divider nor the logout button; all
        // three follow the same flag.
        centerChange.setVisibility(isSign ? View.VISIBLE : View.GONE);
        settingPwd.setVisibility(isSign ? View.VISIBLE : View.GONE);
        pwdDivider.setVisibility(isSign ? View.VISIBLE : View.GONE);
        settingStatistics.setText(StringUtill.convertFileSize(mConfig.getStatisticsLength()));
        // Each switch gets its stored value before the listener is attached, so restoring the
        // state does not fire onCheckedChanged and write the same value back to config.
        settingAutoDownload.setChecked(mConfig.isAutoDownLoad());
        settingAutoDownload.setOnCheckedChangeListener(this);
        settingShowNofity.setChecked(mConfig.isShowNotify());
        settingShowNofity.setOnCheckedChangeListener(this);
        // Binding is asynchronous: the service reference arrives later in the connection's
        // onServiceConnected, which then starts the update check.
        bindAutoUpdate();
    }


    public void bindAutoUpdate() {
        Intent intent = new Intent(this, AutoUpdateService.class);
        // BIND_AUTO_CREATE creates the service if it is not already running; the binding lasts
        // until unbindService in onDestroy.
        bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    public void initUpdate() {
        mAutoUpdateService.setCheckUpdateCallback(this);
        // Download progress goes straight into the version tip: a start message, then the percent
        // on each update, then an install prompt.
        mAutoUpdateService.setDownloadCallback(new DownloadCallback() {
            @Override
            public void OnDownloadStart() {
                settingVersionTipTv.setText("准备下载更新包");
            }

            @Override
            public void OnDownloadUpdate(int percent) {
                settingVersionTipTv.setText("更新包已下载" + percent + "%");
            }

            @Override
            public void OnDownloadEnd(int result, String file) {
                settingVersionTipTv.setText("安装包已下载,点击安装");
                // The end callback ignores result and file; every finished download starts
                // installation at once.
                mAutoUpdateService.startInstall();
            }
        });

        // Results come back through checkHasUpdate, checkHasNoUpdate or CheckOtherUpdateResult,
        // since this activity was registered as the check callback above.
        mAutoUpdateService.checkUpdate();
        settingVersionTipTv.setText("检查更新中...");
    }

    @Override
    public void CheckOtherUpdateResult(int code, UpdateResponse response) {
        // Only a timeout changes the tip; other codes leave the text as is, and a null response
        // skips even a timeout.
        if (settingVersionTipTv != null && response != null) {
            switch (code) {
                case UpdateStatus.Timeout:
                    settingVersionTipTv.setText("检查超时");
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void checkHasUpdate(UpdateResponse response) {
        // If the service reports this response's package as already downloaded, the tip offers
        // installation; otherwise it puts the response's target_size string into the download
        // prompt, so a size of 5M appears inside that text.
        if (mAutoUpdateService.isFileDownLoad(response)) {
            settingVersionTipTv.setText("新版本已下载,点击安装");
            showBigSuccessToast("检查到新版本");
        } else {
            String size = response.target_size;
            settingVersionTipTv.setText(String.format("新版本(%s)点击下载", size));
        }
    }

    @Override
    public void checkHasNoUpdate() {
        settingVersionTipTv.setText("已是最新版本");
        showToast("已是最新版本");
    }

    public void setVersion() {
        try {
            // GET_META_DATA is needed for appInfo.metaData to be filled in; the shown version is
            // the API_NAME meta-data string, not the package's version name.
            ApplicationInfo appInfo = getPackageManager().getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            String msg = appInfo.metaData.getString("API_NAME");
            settingVersion.setText(msg);
        } catch (PackageManager.NameNotFoundException e) {
            // A missing package only prints the stack trace and leaves the version text unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onUpdateCid() {

    }

    @Override
    public void logoutSuccessful() {
        // Push is turned off first, then the caller receives RESULT_LOGOUT_SUCCESS as this
        // activity's result.
        PushManager.getInstance().turnOffPush(SettingActivity.this);
        setResult(Constant.RESULT.RESULT_LOGOUT_SUCCESS);
        finish();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Both switches share this listener, so the view id picks which config flag to write; any
        // other id is ignored.
        switch (buttonView.getId()) {
            case R.id.setting_auto_download:
                mConfig.setAutoDownLoad(isChecked);
                break;
            case R.id.setting_show_notify:
                mConfig.setShowNofity(isChecked);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.setting_check_update:
                // A tap goes to the furthest step available: install a downloaded package, else
                // download a known update, else run a new check. Before the service is bound it does
                // nothing.
                if (mAutoUpdateService == null)
                    break;
                if (mAutoUpdateService.isFileDownLoad())
                    mAutoUpdateService.startInstall();
                else if (mAutoUpdateService.isHasUpdate())
                    mAutoUpdateService.startUpdate();
                else
                    mAutoUpdateService.checkUpdate();
                break;
            case R.id.setting_pwd:
                // Signed-in users go to the change-password screen; others are sent to sign in
                // with request code 6, after back-to-map is turned off in config.
                if (isSignIn())
                    startActivity(ChangePwdActivity.class, null);
                else {
                    mConfig.setBackToMap(false);
                    startActivityForResult(SignInActivity.class, null, 6);
                }
                break;
            case R.id.setting_feedback:
                startActivity(FeedbackActivity.class, null);
                break;
            case R.id.setting_lead:
                Intent intent = new Intent(this, LeadActivity.class);
                intent.putExtra(Constant.KEY.EXTRA_LEAD_VIEW, true);
                startActivity(intent);
                break;
            case R.id.center_change:
                // Logout is offered only when signed in. The tap just opens the confirm dialog,
                // and the actual logout starts from onDialogPositionClick.
                if (isSignIn()) {
                    logout();
                }
                break;
        }
    }

    private void logout() {
        showAlertDialog(new String[]{"温馨提示", "退出登录将不能享受我们提供的完整服务,确认退出吗?", "确定", "取消"});
    }

    @Override
    public void onDialogPositionClick() {
        super.onDialogPositionClick();
        // Confirming the dialog starts the logout through the presenter; the later
        // logoutSuccessful callback turns off push and closes the screen.
        presenter.didTransferCid();
    }

    @Override
    protected void onDestroy() {
        // Callbacks are cleared before unbinding, so a service that stays alive after this
        // activity no longer calls into its views.
        if (mAutoUpdateService != null) {
            mAutoUpdateService.setCheckUpdateCallback(null);
            mAutoUpdateService.setDownloadCallback(null);
        }
        unbindService(connection);
        mAutoUpdateService = null;
        super.onDestroy();
    }

    /**
     * Created as a field together with the activity, so it exists before bindService is called and
     * is the same object later passed to unbindService.
     */
    private ServiceConnection connection = new ServiceConnection() {

        @Override
        public void onServiceDisconnected(ComponentName name) {
            // Clearing the reference makes the check-update click do nothing until a new
            // connection arrives.
            mAutoUpdateService = null;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {

            mAutoUpdateService = ((AutoUpdateService.LocalBinder) service).getService();
            initUpdate();
        }
    };
}
