/*
 * Starts turn-by-turn navigation from the device's position to a target. navigationTo uses the
 * client's last known location when there is one. Without it, navigationTo saves the target,
 * starts location updates and retries on the first fix. Start and end nodes go into list, a
 * working folder is made on external storage, and the navigation manager is initialised. Its
 * success callback launches route planning on list, and a planned route opens NavigationActivity.
 * Every failure path shows a toast and closes the wait dialog.
 */
package com.evrivex.upark.ui.map;

import android.content.Intent;
import android.os.Environment;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import android.util.Log;
import com.evrivex.upark.ui.common.BaseActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 导航实现
 */
public class BaiduMapNavigation implements BDLocationListener, BaiduNaviManager.RoutePlanListener, BaiduNaviManager.NaviInitListener {

    public static final String TAG = "BaiduMapNavigation";

    /**
     * Filled by initDirs and passed to the manager's init as its storage root.
     */
    private String mSDCardPath = null;
    private static final String APP_FOLDER_NAME = "Upark";
    private List<BNRoutePlanNode> list;
    private BaseActivity activity;
    public LocationClient mLocClient;
    /**
     * Lets only the first location callback after each start act. navigationTo re-arms it before
     * starting location again.
     */
    public boolean isFirstLoc = true;
    /**
     * Remembers the target so onLocationed can retry navigationTo once a fix arrives.
     */
    private LatLng latLng;

    public BaiduMapNavigation(BaseActivity activity) {
        this.activity = activity;
        mLocClient = new LocationClient(activity);
    }

    public void iniNavigation(BNRoutePlanNode sNode, BNRoutePlanNode eNode) {
        this.list = new ArrayList<BNRoutePlanNode>();
        list.add(sNode);
        list.add(eNode);
        if (initDirs()) {
            initNavi();
        }
    }

    public void startLocation() {
        if (mLocClient == null) {
            mLocClient = new LocationClient(activity);
        }
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        // gcj02 matches the GCJ02 coordinate type used for the route nodes in getNode.
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);  //需要地址信息
        // Updates repeat every 1500 ms, but only the first is handled and onLocationed then stops
        // the client.
        option.setScanSpan(1500);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    public void onLocationed(BDLocation location) {
        if (latLng != null) {
            // The retry reads the client's last known location again before building the route.
            navigationTo(latLng);
        }
        mLocClient.stop();
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (isFirstLoc) {
            isFirstLoc = false;
            onLocationed(bdLocation);
        }
    }

    /**
     * 打开导航
     */
    public void navigationTo(LatLng latLng) {
        this.latLng = latLng;
        BDLocation location = mLocClient.getLastKnownLocation();
        if (location == null) {
            activity.showWaitDialog("正在定位中");
            isFirstLoc = true;
            startLocation();
            return;
        }

        // getNode takes longitude before latitude, the reverse of the usual order.
        BNRoutePlanNode sNode = getNode(location.getLongitude(), location.getLatitude(), "起始点");
        BNRoutePlanNode eNode = getNode(latLng.longitude, latLng.latitude, "终点");
        activity.showWaitDialog("初始化导航");
        iniNavigation(sNode, eNode);
    }

    public BNRoutePlanNode getNode(double lng, double lat, String name) {
        return new BNRoutePlanNode(lng, lat, name, null,
                BNRoutePlanNode.CoordinateType.GCJ02);
    }

    private void initNavi() {
        // Initialisation reports back through this object's initStart, initSuccess, initFailed and
        // onAuthResult callbacks.
        BaiduNaviManager.getInstance().init(activity, mSDCardPath, APP_FOLDER_NAME, this,
                null);
    }

    @Override
    public void onAuthResult(int status, String msg) {
        Log.d(TAG, "baiduNavigationAuthResult:" + msg);
    }

    @Override
    public void initSuccess() {
        Log.d(TAG, "baiduNavigationSuccess");
        navigationInitSuccess();
    }

    @Override
    public void initStart() {
        Log.d(TAG, "baiduNavigationStart");
    }

    @Override
    public void initFailed() {
        Log.d(TAG, "baiduNavigationFailed");
        activity.showBigErrorToast("初始化失败");
        activity.dismissWaitDialog();
    }

    public void navigationInitSuccess() {
        // Guards against a success callback arriving before iniNavigation has filled the node
        // list.
        if (list == null || list.size() == 0) {
            return;
        }
        // The result of route planning arrives in onJumpToNavigator or onRoutePlanFailed on this
        // object.
        BaiduNaviManager.getInstance().launchNavigator(activity, list,
                1, true, this);
    }

    @Override
    public void onJumpToNavigator() {
        Intent intent = new Intent(activity, NavigationActivity.class);
        activity.startActivity(intent);
        activity.dismissWaitDialog();
    }

    @Override
    public void onRoutePlanFailed() {
        activity.showBigErrorToast("路径计算失败");
        activity.dismissWaitDialog();
    }

    private boolean initDirs() {
        boolean result = false;
        mSDCardPath = getSdcardDir();
        // Returns false when external storage is not mounted, and iniNavigation then skips
        // initNavi.
        if (mSDCardPath == null) {
            return result;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                // A false result from mkdir is only left unlogged. Just a thrown exception makes
                // the method return false.
                boolean mkResult = f.mkdir();
                if (mkResult) {
                    Log.d(TAG, "makeDir navigation folder success");
                }
            } catch (Exception e) {
                e.printStackTrace();
                return result;
            }
        }

        result = true;
        return result;
    }

    private String getSdcardDir() {
        // The storage state is compared to MEDIA_MOUNTED ignoring case. Any other state gives
        // null.
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }
}
