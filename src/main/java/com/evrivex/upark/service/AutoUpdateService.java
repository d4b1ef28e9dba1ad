/*
 * Checks for app updates through the Umeng update agent and, when conditions allow, downloads and
 * installs them. onCreate registers this service as the agent's update and download listener.
 * onStartCommand then either asks for a plain check or, when auto-download is enabled in
 * LocalConfig, registers a one-shot battery receiver that chooses between a plain check and a
 * check that downloads. Results arrive in onUpdateReturned, which stores the response that
 * startUpdate, startInstall and ignoreUpdate act on. Bound clients reach the instance through
 * LocalBinder and get results through the two optional callbacks.
 */
package com.evrivex.upark.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrivex.upark.common.assist.Network;
import com.evrivex.upark.common.data.LocalConfig;
import com.evrivex.upark.custom.CheckUpdateCallback;
import com.evrivex.upark.custom.DownloadCallback;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import java.io.File;

/**
 * <br>类描述:自动更新,普通情况下只检查有无更新，并返回结果
 * 用户开启自动下载且设备充电、连接wifi时，开始进行下载，或者用户手动点击下载操作时，开始进行下载
 */
public class AutoUpdateService extends Service implements UmengUpdateListener, UmengDownloadListener {

    /**
     * Non-null only while registered; it is set and cleared together with isRegistered.
     */
    private PowerReceiver receiver;
    /**
     * Last response passed to onUpdateReturned; it is null until the first check returns, and
     * every method that acts on it does nothing while it is null.
     */
    private UpdateResponse mUpdateResponse;
    private boolean isRegistered;
    private boolean isHasUpdate;
    /**
     * True from the first progress report until OnDownloadEnd; startUpdate reads it so that a
     * second download is not started.
     */
    private boolean isDownloading;
    /**
     * Decides whether a returned update is downloaded at once; only setMeetAutoDownLoad sets it to
     * true, and checkUpdate resets it to false.
     */
    private boolean autoDownload;
    private LocalBinder binder = new LocalBinder();
    /**
     * Both callbacks are optional; when they are null, results show only as toasts or are dropped.
     */
    private CheckUpdateCallback mCheckUpdateCallback;
    private DownloadCallback mDownloadCallback;

    public AutoUpdateService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before any check so that results reach this service's listener methods.
        initUmengUpdate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The decision is made again on every start command, so starting the service again
        // triggers a new check.
        checkAutoDownLoad();
        return super.onStartCommand(intent, flags, startId);
    }

    public void setCheckUpdateCallback(CheckUpdateCallback checkUpdateCallback) {
        mCheckUpdateCallback = checkUpdateCallback;
    }

    public void setDownloadCallback(DownloadCallback downloadCallback) {
        mDownloadCallback = downloadCallback;
    }

    /**
     * Registers this instance as the listener for both checks and downloads; without it,
     * onUpdateReturned and the OnDownload methods are never called.
     */
    public void initUmengUpdate(){
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(this);
        UmengUpdateAgent.setDownloadListener(this);
        UmengUpdateAgent.setDeltaUpdate(true);
    }

    /**
     * 不弹窗检查有无新版本，回调onUpdateReturned方法
     */
    public void silentUpdate() {
        // Leaves autoDownload as it is, unlike checkUpdate.
        UmengUpdateAgent.silentUpdate(getApplicationContext());
    }

    /**
     * 检查当前版本有无更新
     */
    public void checkUpdate() {
        // Clearing autoDownload means a returned update is only reported, not downloaded.
        autoDownload=false;
        UmengUpdateAgent.silentUpdate(getApplicationContext());
    }

    /**
     * 开启自动下载时注册电量广播，否则只检查有无更新
     */
    public void checkAutoDownLoad() {
        boolean autoDownLoad = LocalConfig.getInstance(getApplicationContext()).isAutoDownLoad();
        if (autoDownLoad){
            // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering delivers the current
            // battery state at once and PowerReceiver decides right away.
            register();
        }else{
            checkUpdate();
        }
    }

    /**
     * 取消注册广播
     */
    public void unregisterReceiver() {
        // The call below has one argument and so resolves to Context.unregisterReceiver. The guard
        // makes repeated calls harmless, such as one from the receiver followed by one from
        // onDestroy.
        if (isRegistered && receiver!=null) {
            unregisterReceiver(receiver);
            isRegistered = false;
            receiver=null;
        }
    }

    /**
     * 为广播接收器注册广播
     */
    public void register() {
        // The guard keeps a second receiver from being registered while one is active.
        if (!isRegistered) {
            receiver = new PowerReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
            registerReceiver(receiver, intentFilter);
            isRegistered = true;
        }
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse updateResponse) {
        mUpdateResponse = updateResponse;
        // A file that is already downloaded takes precedence over the status: clients get
        // checkHasUpdate and nothing new is downloaded, whatever autoDownload says.
        if (isFileDownLoad()){
            if(mCheckUpdateCallback != null){
                mCheckUpdateCallback.checkHasUpdate(updateResponse);
            }
            Toast.makeText(getApplicationContext(), "新版本已下载", Toast.LENGTH_LONG).show();
            return;
        }
        if (updateStatus == UpdateStatus.Yes) {
            isHasUpdate = true;
            Toast.makeText(getApplicationContext(), "发现新版本", Toast.LENGTH_LONG).show();
            // startUpdate runs before the callback, so a client sees checkHasUpdate only after the
            // download has been requested.
            if (autoDownload){
                startUpdate();
            }
            if(mCheckUpdateCallback != null){
                mCheckUpdateCallback.checkHasUpdate(updateResponse);
            }
        } else if (updateStatus == UpdateStatus.No) {
            isHasUpdate = false;
            if(mCheckUpdateCallback != null){
                mCheckUpdateCallback.checkHasNoUpdate();
            }
        }else{
            // Any other status is passed through with its response, and isHasUpdate keeps its
            // previous value.
            if(mCheckUpdateCallback != null){
                mCheckUpdateCallback.CheckOtherUpdateResult(updateStatus,updateResponse);
            }
        }
    }

    @Override
    public void OnDownloadStart() {
        if(mDownloadCallback != null){
            mDownloadCallback.OnDownloadStart();
        }
    }

    @Override
    public void OnDownloadUpdate(int progress) {
        isDownloading = true;
        if(mDownloadCallback != null){
            mDownloadCallback.OnDownloadUpdate(progress);
        }
    }

    @Override
    public void OnDownloadEnd(int result, String file) {
        isDownloading = false;
        if(mDownloadCallback != null){
            mDownloadCallback.OnDownloadEnd(result,file);
        }
    }

    public void startUpdate() {
        // Example: with a response stored, no progress reported yet and no file on disk, a
        // download starts; a second call after the first progress report does nothing.
        if (mUpdateResponse!=null && !isDownloading && !isFileDownLoad()) {
            UmengUpdateAgent.startDownload(getApplicationContext(), mUpdateResponse);
        }
    }

    public boolean isHasUpdate() {
        return isHasUpdate;
    }

    public void startInstall() {
        if (mUpdateResponse!=null) {
            // Installs only a file the agent reports as downloaded; otherwise nothing happens.
            File file = UmengUpdateAgent.downloadedFile(getApplicationContext(), mUpdateResponse);
            if (file != null) {
                UmengUpdateAgent.startInstall(getApplicationContext(), file);
            }
        }
    }

    public void ignoreUpdate() {
        if (mUpdateResponse!=null) {
            UmengUpdateAgent.ignoreUpdate(getApplicationContext(), mUpdateResponse);
        }
    }

    public boolean isFileDownLoad(){
        // Checks the stored response; the overload below checks the response passed in.
        return mUpdateResponse != null && UmengUpdateAgent.downloadedFile(getApplicationContext(), mUpdateResponse) != null;
    }

    public boolean isFileDownLoad(UpdateResponse updateResponse){
        return updateResponse != null && UmengUpdateAgent.downloadedFile(getApplicationContext(), updateResponse) != null;
    }

    public class LocalBinder extends Binder {
        public AutoUpdateService getService() {
            // Returns the service object itself, so this works only for clients in the same
            // process.
            return AutoUpdateService.this;
        }
    }

    private void setMeetAutoDownLoad(boolean meetAutoDownLoad) {
        // Both conditions are required; without Wi-Fi nothing is requested here, neither a check
        // nor a download.
        boolean isShouldDownLoad = Network.isWifiAvailable(getApplicationContext()) && meetAutoDownLoad;
        if (isShouldDownLoad) {
            autoDownload = true;
            silentUpdate();
        }
    }

    /**
     * 接收手机充电状态广播的广播接收器
     */
    private class PowerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (TextUtils.equals(intent.getAction(), Intent.ACTION_BATTERY_CHANGED)) {
                // Missing extras default to 0, which fails the test below and leads to a plain
                // check.
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // 正在充电且电量大于百分之20
                if (level > 20 && status == BatteryManager.BATTERY_STATUS_CHARGING) {
                    // Example: level 21 while charging reaches here; level 20, or any status other
                    // than charging, goes to checkUpdate.
                    setMeetAutoDownLoad(true);
                }else{
                    checkUpdate();
                }
                // Unregistering after the first broadcast makes the decision one-shot for each
                // start command.
                unregisterReceiver();
            }
        }
    }

    @Override
    public void onDestroy() {
        // Releases the battery receiver if the service stops before the receiver has fired.
        unregisterReceiver();
        super.onDestroy();
    }
}
