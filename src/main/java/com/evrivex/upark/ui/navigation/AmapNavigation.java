/*
 * Starts outdoor navigation to a chosen destination. nativationTo stores the end point, clears the
 * first-fix flag and calls startLocation, which starts Baidu location updates behind a waiting
 * dialog. On the first usable fix, onLocationed puts the start and end NaviLatLng into an Intent
 * for AmapNavigationActivity. It then closes the dialog, launches the activity and notifies the
 * optional callback.
 */
package com.evrivex.upark.ui.navigation;

import android.content.Context;
import android.content.Intent;

import com.amap.api.navi.model.NaviLatLng;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.evrivex.upark.view.common.ICommonView;

/**
 *  高德导航
 */

public class AmapNavigation implements BDLocationListener {
    private initNavigationCallback initNavigationCallback;//导航启动回调
    public LocationClient mLocClient;
    private NaviLatLng end;//终点
    private ICommonView commonView;
    private Context context;
    /**
     * Set by the first accepted fix and cleared by nativationTo, so each new destination waits for
     * one fresh fix of its own.
     */
    private boolean isLocationed;

    public AmapNavigation(Context context, ICommonView commonView) {
        this.context = context;
        this.commonView = commonView;
    }

    public void setInitNavigationCallback(AmapNavigation.initNavigationCallback initNavigationCallback) {
        this.initNavigationCallback = initNavigationCallback;
    }

    private void startLocation() {
        //声明LocationClient类
        if (mLocClient == null) {
            // The client is created once and reused for every later destination; only the options
            // and listener registration are applied again.
            mLocClient = new LocationClient(context);
        }
        mLocClient.registerLocationListener(this);
        final LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);//打开gps
        //设置返回的定位结果坐标系
        option.setCoorType("gcj02");
        option.setIsNeedAddress(true);
        //设置发起定位请求的间隔
        option.setScanSpan(1500);

        mLocClient.setLocOption(option);
        mLocClient.start();
        // Closed again in onLocationed once the first usable fix arrives.
        commonView.showWaitDialog("定位中");
    }


    /**
     * 接收定位回调，只处理第一次定位结果
     *
     * @param bdLocation
     */
    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        // Only the first real fix starts navigation. Failed fixes and later fixes, which arrive
        // about every 1500 ms, are ignored.
        int type = bdLocation.getLocType();
        if (!isLocationed && (type == BDLocation.TypeGpsLocation || type == BDLocation.TypeNetWorkLocation
                || type == BDLocation.TypeOffLineLocation)) {
            isLocationed = true;
            onLocationed(new NaviLatLng(bdLocation.getLatitude(), bdLocation.getLongitude()));
        }

    }

    private void onLocationed(NaviLatLng start) {
        Intent intent = new Intent(context, AmapNavigationActivity.class);
        intent.putExtra("EXTRA_NAVI_START_POINT", start);
        // end comes from the latest nativationTo call; both points travel as Intent extras under
        // these two keys.
        intent.putExtra("EXTRA_NAVI_END_POINT", end);
        commonView.dismissWaitDialog();
        context.startActivity(intent);
        // The callback is optional and runs only after the activity has been started.
        if (initNavigationCallback != null) {
            initNavigationCallback.success();
        }
    }

    /**
     * Calling this again before a fix arrives replaces end, so the first fix navigates to the
     * newest destination.
     */
    public void nativationTo(double lat, double lng) {
        end = new NaviLatLng(lat, lng);
        isLocationed = false;
        startLocation();
    }

    /**
     * Implemented by callers that need to know navigation was launched.
     */
    public interface initNavigationCallback {
        void success();
    }
}
