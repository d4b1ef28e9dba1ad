package com.evrivex.upark.ui.navigation;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.map.NavigationEndActivity;

/**
 * 导航：从起点 EXTRA_NAVI_START_POINT 到终点 EXTRA_NAVI_END_POINT。跟随定位更新距终点，
 * 到达终点 ARRIVED_DISTANCE 米内时打开导航结束页并关闭
 */
public class AmapNavigationActivity extends ToolBarActivity implements BDLocationListener {

    /**
     * Metres from the end within which a reported position counts as arrived.
     */
    public static final int ARRIVED_DISTANCE = 50;

    @Bind(R.id.navi_view)
    AMapNaviView naviView;
    @Bind(R.id.navi_distance)
    TextView naviDistance;
    private NaviLatLng end;
    private LocationClient mLocClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
    }

    @Override
    public void init() {
        super.init();
        NaviLatLng start = getIntent().getParcelableExtra("EXTRA_NAVI_START_POINT");
        end = getIntent().getParcelableExtra("EXTRA_NAVI_END_POINT");
        naviView.setRoute(start, end);
        showDistance(start.getLatitude(), start.getLongitude());
        mLocClient = new LocationClient(this);
        mLocClient.registerLocationListener(this);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);
        option.setCoorType("gcj02");
        option.setScanSpan(1500);
        mLocClient.setLocOption(option);
        mLocClient.start();
    }

    private double showDistance(double lat, double lng) {
        double distance = DistanceUtil.getDistance(new LatLng(lat, lng),
                new LatLng(end.getLatitude(), end.getLongitude()));
        naviDistance.setText(distance < 1000 ? String.format("距终点%s米", (int) distance)
                : String.format("距终点%.1f公里", distance / 1000));
        return distance;
    }

    @Override
    public void onReceiveLocation(BDLocation bdLocation) {
        if (!isFinishing() && showDistance(bdLocation.getLatitude(), bdLocation.getLongitude()) <= ARRIVED_DISTANCE) {
            startActivity(NavigationEndActivity.class, null);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        mLocClient.stop();
        mLocClient.unRegisterLocationListener(this);
        super.onDestroy();
    }
}
