/*
 * Stores the app's local settings, such as flags for one-time prompts, request cookie values and a
 * traffic counter, in one DataKeeper opened with the Constant.SP.SP_COOKIE store name. A single
 * instance is created lazily by getInstance. Each getter and setter pair reads or writes one key
 * through that keeper, and each read passes a fixed default. The LocalUserInfo built in the
 * constructor wraps the same keeper, so user values and these settings share one store, and
 * clearInfo acts on it.
 */
package com.evrivex.upark.common.data;

import android.content.Context;

import com.evrivex.upark.common.Constant;


/**
 * @Descrip 本地的一些配置用于保存
 */
public class LocalConfig {

    /**
     * The sole instance, created on the first getInstance call. Later calls return it and ignore
     * their context argument.
     */
    private static LocalConfig mConfig;
    /**
     * Opened once in the constructor; every accessor in this class and in mLocalUserInfo goes
     * through this object.
     */
    private DataKeeper keeper;
    private LocalUserInfo mLocalUserInfo;


    private LocalConfig(Context context) {
        keeper = DataKeeper.getInstance(context, Constant.SP.SP_COOKIE);
        // Must come after the keeper assignment, because the user-info wrapper takes that keeper
        // as its store.
        mLocalUserInfo = new LocalUserInfo(keeper);
    }

    /**
     * Synchronized on the class, so two threads racing on the first call cannot each build an
     * instance with its own keeper.
     */
    public synchronized static LocalConfig getInstance(Context context)
    {
        if (mConfig == null)
        {
            mConfig = new LocalConfig(context);
        }
        return mConfig;

    }

    public LocalUserInfo getLocalUserInfo() {
        // mLocalUserInfo is set in the constructor and never reassigned here, so this returns that
        // instance; the fallback would build a new wrapper over the same keeper.
        return mLocalUserInfo == null ? new LocalUserInfo(keeper) : mLocalUserInfo;
    }

    public void clearInfo() {
        // Clears through the keeper that the LocalUserInfo values are also written to.
        keeper.clear();
    }

    /**
     * 是否自动下载
     * @return
     */
    public boolean isAutoDownLoad() {
        // true is passed as the default, so auto download reads as on until setAutoDownLoad(false)
        // is stored.
        return keeper.get(Constant.SP.SP_AUTO_DOWNLOAD,true);
    }

    public void setAutoDownLoad(boolean isAutoDownLoad) {
        keeper.put(Constant.SP.SP_AUTO_DOWNLOAD,isAutoDownLoad);
    }
    /**
     * 是否已查看版本37的引导
     * @return
     */
    public boolean isView37Lead() {
        return keeper.get(Constant.SP.SP_VERSION_37,false);
    }

    public void setView37Lead(boolean ison) {
        keeper.put(Constant.SP.SP_VERSION_37, ison);
    }
    /**
     * 数据流量统计值记录
     * @param length
     */
    public void setStatisticsLength(long length) {
        keeper.put(Constant.SP.SP_STATISTICS, length);
    }

    public long getStatisticsLength() {
        // Pairs with setStatisticsLength under one key; 0L is the default given for the read.
        return keeper.get(Constant.SP.SP_STATISTICS,0L);
    }

    public String getCrsf() {
        return keeper.get(Constant.SP.SP_COOKIE_CRSF,"");
    }

    public void setCrsf(String crsf) {
        keeper.put(Constant.SP.SP_COOKIE_CRSF,crsf);
    }

    public long getCrsfTime() {
        // Stored as a long next to the crsf value; 0L is the default when no time was saved.
        return keeper.get(Constant.SP.SP_USER_CRSF_TIME,0L);
    }

    public void setCrsfTime(long time) {
        keeper.put(Constant.SP.SP_USER_CRSF_TIME,time);
    }

    public String getXrsf() {
        return keeper.get(Constant.SP.SP_COOKIE_XSRF_TOKEN,"");
    }

    public void setXrsf(String xrsf) {
        keeper.put(Constant.SP.SP_COOKIE_XSRF_TOKEN,xrsf);
    }

    public String getSession() {
        return keeper.get(Constant.SP.SP_COOKIE_laravel_session,"");
    }

    public void setSession(String session) {
        keeper.put(Constant.SP.SP_COOKIE_laravel_session,session);
    }
    /**
     * 判断是否是第一次点击到车位预定
     * @return
     */
    public boolean isShowFirstBookPop() {
        return keeper.get(Constant.SP.SP_SHOW_BOOK_POP,false);
    }

    public void setShowFirstBookPop(boolean is){
        keeper.put(Constant.SP.SP_SHOW_BOOK_POP,is);
    }
    /**
     * 判断是否是第一次点击到车位中心
     * @return
     */
    public boolean isShowFirstStopPop() {
        return keeper.get(Constant.SP.SP_SHOW_STOP_POP,false);
    }

    public void setShowFirstStopPop(boolean is){
        keeper.put(Constant.SP.SP_SHOW_STOP_POP,is);
    }

    /**
     * 显示手机开启GPS的Dialog对话框
     * @return
     */
    public boolean isShowOpenGpsDialog() {
        // true is the default, so the GPS dialog flag reads as on until
        // setShowOpenGpsDialog(false) is stored.
        return keeper.get(Constant.SP.SP_SHOW_OPEN_GPS, true);
    }

    public void setShowOpenGpsDialog(boolean is) {
        keeper.put(Constant.SP.SP_SHOW_OPEN_GPS,is);
    }

    /**
     * 记录是否返回地图
     * @param isMap
     */
    public void setBackToMap(boolean isMap) {
        keeper.put(Constant.SP.BACK_TO_MAP,isMap);
    }
    public boolean isBackToMap() {
        return keeper.get(Constant.SP.BACK_TO_MAP,true);
    }
    /**
     * 是否显示通知框
     * @param showNofity
     */
    public void setShowNofity(boolean showNofity) {
        keeper.put(Constant.SP.SHOW_NOTIFY,showNofity);
    }
    public boolean isShowNotify() {
        return keeper.get(Constant.SP.SHOW_NOTIFY,true);
    }

    /**
     * 是否显示下车指引Dialog
     * @return
     */
    public boolean isShowDownDialog() {
        return keeper.get(Constant.SP.SHOW_DOWN_DIALOG,true);
    }
    public void setShowDownDialog(boolean showDownDialog) {
        keeper.put(Constant.SP.SHOW_DOWN_DIALOG,showDownDialog);
    }

    /**
     * 是否显示上车指引Dialog
     * @return
     */
    public boolean isShowUpDialog() {
        return keeper.get(Constant.SP.SHOW_UP_DIALOG,true);
    }

    public void setShowUpDialog(boolean showUpDialog) {
        keeper.put(Constant.SP.SHOW_UP_DIALOG,showUpDialog);
    }

    /**
     * 记录当前是否查看了版本更新
     * @return
     */
    public boolean isViewUpdata(String version) {
        // The version string itself is the key, so each distinct version has its own flag, false
        // until setViewUpdata is called with that exact string.
        return keeper.get(version,false);
    }

    public void setViewUpdata(String version) {
        // Only ever writes true; no method here sets a version back to unviewed.
        keeper.put(version,true);
    }
    /**
     * 是否显示室内定位提示
     * @return
     */
    public boolean isShowIndoorTip() {
        return keeper.get(Constant.SP.SHOW_INDOOR_TIP, false);
    }

    public void setShowIndoorTip(boolean is) {
        keeper.put(Constant.SP.SHOW_INDOOR_TIP, is);
    }
}
