package com.evrivex.upark.ui.navigation;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.navi.AMapNaviView;
import com.amap.api.navi.model.NaviLatLng;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.evrivex.upark.R;
import com.evrivex.upark.ui.common.ToolBarActivity;

/**
 * 导航：从起点 EXTRA_NAVI_START_POINT 到终点 EXTRA_NAVI_END_POINT
 */
public class AmapNavigationActivity extends ToolBarActivity {

    @Bind(R.id.navi_view)
    AMapNaviView naviView;
    @Bind(R.id.navi_distance)
    TextView naviDistance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
    }

    @Override
    public void init() {
        super.init();
        NaviLatLng start = getIntent().getParcelableExtra("EXTRA_NAVI_START_POINT");
        NaviLatLng end = getIntent().getParcelableExtra("EXTRA_NAVI_END_POINT");
        naviView.setRoute(start, end);
        double distance = DistanceUtil.getDistance(new LatLng(start.getLatitude(), start.getLongitude()),
                new LatLng(end.getLatitude(), end.getLongitude()));
        naviDistance.setText(distance < 1000 ? String.format("距终点%s米", (int) distance)
                : String.format("距终点%.1f公里", distance / 1000));
    }
}
