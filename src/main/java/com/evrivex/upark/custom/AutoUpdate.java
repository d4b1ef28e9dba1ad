/*
 * Wraps the update agent in one shared instance that checks for a newer app version, downloads it
 * and installs it. The constructor makes this object the agent's update and download listener, so
 * check results arrive in onUpdateReturned and download progress in the On* methods, and each is
 * forwarded to whichever caller callbacks are set. The response from the last check is kept and
 * shared by startUpdate, startInstall, ignoreUpdate and isFileDownLoad, which therefore do nothing
 * until a check has returned. checkAutoDownLoad either reports a package already on disk or, if
 * local config allows it, waits for battery broadcasts. Once the device is charging above 20 on
 * Wi-Fi, it runs a silent check with autoDownload set, so a found update downloads at once.
 */
package com.evrivex.upark.custom;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.text.TextUtils;

import com.evrivex.upark.common.assist.Network;
import com.evrivex.upark.common.data.LocalConfig;
import android.util.Log;
import com.umeng.update.UmengDownloadListener;
import com.umeng.update.UmengUpdateAgent;
import com.umeng.update.UmengUpdateListener;
import com.umeng.update.UpdateResponse;
import com.umeng.update.UpdateStatus;

import java.io.File;

public class AutoUpdate implements UmengUpdateListener, UmengDownloadListener {
    public static AutoUpdate mAutoUpdate;
    private Context context;
    private boolean autoDownload;
    /**
     * Set only by a Yes or No status; any other status, or an already downloaded package, leaves
     * the previous value.
     */
    private boolean isHasUpdate;
    private DownloadCallback mDownloadCallback;
    private CheckUpdateCallback mCheckUpdateCallback;
    private UpdateResponse mUpdateResponse;
    /**
     * True from the first progress update until OnDownloadEnd, whatever the result; startUpdate
     * reads it so it does not start a second download.
     */
    private boolean isDownloading;

    /**
     * Set together with receiver in checkAutoDownLoad, and cleared together with it when the
     * charging condition is met or in unregisterReceiver.
     */
    private boolean isRegistered;
    private PowerReceiver receiver;


    /**
     * Every call replaces the stored context with the caller's, so later agent calls use the
     * latest caller's context.
     */
    public static AutoUpdate getIntance(Context context) {
        if (mAutoUpdate==null) {
            mAutoUpdate = new AutoUpdate(context);
        }
        mAutoUpdate.setContext(context);
        return mAutoUpdate;
    }

    private AutoUpdate(Context context) {
        this.context = context;
        initUmengUpdate();

    }

    /**
     * Does nothing unless a battery receiver is registered. The IllegalArgumentException, thrown
     * when the receiver is not registered, is swallowed.
     */
    public void unregisterReceiver(){
        if (isRegistered&&receiver!=null){
            try {
                context.getApplicationContext().unregisterReceiver(receiver);
            }catch (IllegalArgumentException e){
                Log.d("","");
            }
            isRegistered=false;
            receiver=null;
        }

    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setCheckUpdateCallback(CheckUpdateCallback mCheckUpdateCallback) {
        this.mCheckUpdateCallback = mCheckUpdateCallback;
    }

    public void setDownloadCallback(DownloadCallback mDownloadCallback) {
        this.mDownloadCallback = mDownloadCallback;
    }

    /**
     * Automatic popups and the Wi-Fi-only limit are turned off, so prompting is left to the
     * callbacks and the Wi-Fi rule is applied by setMeetAutoDownLoad instead.
     */
    public void initUmengUpdate() {
        UmengUpdateAgent.setUpdateCheckConfig(false);
        UmengUpdateAgent.setUpdateAutoPopup(false);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.setUpdateListener(this);
        UmengUpdateAgent.setDownloadListener(this);
        UmengUpdateAgent.setDeltaUpdate(true);
    }

    public void silentUpdate() {
        UmengUpdateAgent.silentUpdate(context);
    }

    public void checkUpdate() {
        // Clearing the flag means a found update is only reported, not downloaded; silentUpdate
        // leaves the flag as it is.
        autoDownload = false;
        UmengUpdateAgent.silentUpdate(context);
    }

    public void checkAutoDownLoad(){
        // When the file is on disk but no check callback is set, control falls to the else branch
        // and the battery receiver may still be registered.
        if(isFileDownLoad()&&mCheckUpdateCallback!=null){
            mCheckUpdateCallback.checkHasUpdate(mUpdateResponse);
        }else{
            boolean autoDownLoad = LocalConfig.getInstance(context).isAutoDownLoad();
            // The isRegistered guard keeps a repeated call from adding a second receiver.
            if (autoDownLoad&&!isRegistered){
                receiver=new PowerReceiver();
                IntentFilter intentFilter=new IntentFilter();
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives right
                // after registering. The application context outlives the screen that registers.
                context.getApplicationContext().registerReceiver(receiver,intentFilter);
                isRegistered=true;
            }
        }
    }

    @Override
    public void onUpdateReturned(int updateStatus, UpdateResponse response) {
        // Kept even for No and other statuses, so later calls such as startUpdate and
        // isFileDownLoad act on this latest response.
        this.mUpdateResponse = response;
        // A package already on disk short-circuits the status switch: the callback gets
        // checkHasUpdate whatever the status.
        if(isFileDownLoad()){
            if (mCheckUpdateCallback!=null){
                mCheckUpdateCallback.checkHasUpdate(response);
            }
            return ;
        }

        switch (updateStatus) {
            case UpdateStatus.Yes:
                isHasUpdate = true;
                if (autoDownload) {
                    // autoDownload is true only after setMeetAutoDownLoad has fired; startUpdate
                    // still skips if a download is running or finished.
                    startUpdate();
                }
                if (mCheckUpdateCallback != null) {
                    mCheckUpdateCallback.checkHasUpdate(response);
                }
                break;
            case UpdateStatus.No:
                isHasUpdate = false;
                if (mCheckUpdateCallback != null) {
                    mCheckUpdateCallback.checkHasNoUpdate();
                }
                break;
            default:
                // Any other status is passed on with its raw code and the response.
                if (mCheckUpdateCallback != null) {
                    mCheckUpdateCallback.CheckOtherUpdateResult(updateStatus, response);
                }
                break;
        }
    }

    @Override
    public void OnDownloadStart() {
        if (mDownloadCallback != null) {
            mDownloadCallback.OnDownloadStart();
        }
    }

    @Override
    public void OnDownloadUpdate(int percent) {
        isDownloading = true;
        if (mDownloadCallback != null) {
            mDownloadCallback.OnDownloadUpdate(percent);
        }
    }

    @Override
    public void OnDownloadEnd(int result, String file) {
        isDownloading = false;
        if (mDownloadCallback != null) {
            mDownloadCallback.OnDownloadEnd(result, file);
        }
    }

    public void startUpdate() {
        // Starts nothing before a check has returned, while progress is being reported, or when
        // the file is already downloaded.
        if (mUpdateResponse != null && !isDownloading && !isFileDownLoad()) {
            UmengUpdateAgent.startDownload(context, mUpdateResponse);
        }
    }

    public boolean isHasUpdate() {
        return isHasUpdate;
    }

    public void startInstall() {
        if (mUpdateResponse != null) {
            File downloadedFile = UmengUpdateAgent.downloadedFile(context, mUpdateResponse);
            // A null file means nothing is downloaded yet, so install is silently skipped.
            if (downloadedFile!=null) {
                UmengUpdateAgent.startInstall(context, downloadedFile);
            }
        }
    }

    public void ignoreUpdate() {
        if (mUpdateResponse != null) {
            UmengUpdateAgent.ignoreUpdate(context, mUpdateResponse);
        }
    }

    public boolean isFileDownLoad(){
        return mUpdateResponse!=null&&UmengUpdateAgent.downloadedFile(context,mUpdateResponse)!=null;
    }

    public boolean isFileDownLoad(UpdateResponse response) {
        return response != null && UmengUpdateAgent.downloadedFile(context, response) != null;
    }
    private void setMeetAutoDownLoad(boolean meetAutoDownLoad){
        // Example: level 50 and charging but not on Wi-Fi gives false, so nothing happens; the
        // receiver is already gone, so no retry occurs until checkAutoDownLoad runs again.
        boolean download = Network.isWifiAvailable(context) && meetAutoDownLoad;
        if (download) {
            autoDownload = true;
            silentUpdate();

        }
    }


    private class PowerReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // 判断它是否是为电量变化的Broadcast Action
            String action = intent.getAction();
            if (TextUtils.equals(action, Intent.ACTION_BATTERY_CHANGED)) {

                // 获取当前电量
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                // The level is compared raw, not scaled by EXTRA_SCALE; missing extras default to
                // 0 and fail. Example: 21 while charging passes, 20 or 80 while discharging does
                // not.
                if (level>20&&status== BatteryManager.BATTERY_STATUS_CHARGING){
                    // State is cleared and the receiver unregistered through the context given to
                    // onReceive, so it fires at most once per registration.
                    receiver=null;
                    setMeetAutoDownLoad(true);
                    context.unregisterReceiver(this);
                    isRegistered=false;
                }


            }

        }

    }

}
