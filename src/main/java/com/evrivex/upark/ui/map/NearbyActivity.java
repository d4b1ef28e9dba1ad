/*
 * Lists car parks near a location handed over in the launching intent and returns the user's
 * choice to the caller. init fills the list and the location label from intent extras. Tapping a
 * row sends the park's name back as a result and closes the screen. Tapping a row's navigation
 * button starts a route to the park and closes only once navigation has started. When no park data
 * came with the intent, an empty-state view offers a way back to the map.
 */
package com.evrivex.upark.ui.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.custom.EmptyViewHolder;
import com.evrivex.upark.custom.MyRecyclerView;
import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.evrivex.upark.ui.navigation.AmapNavigation;

public class NearbyActivity extends ToolBarActivity implements NearbyByAdapter.NearbyItemClickCallBack, EmptyViewHolder.OnEmptyClick {


    @Bind(R.id.nearby_recycler)
    MyRecyclerView nearbyRecycler;
    @Bind(R.id.neay_location)
    TextView neayLocation;
    @Bind(R.id.content_layout)
    RelativeLayout contentLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nearby);
    }

    @Override
    public void init() {
        super.init();
        setUpRecycler(nearbyRecycler);
        String name = getIntent().getStringExtra(Constant.KEY.EXTRA_NEARBY_LOCATION_NAME);
        // A missing name extra shows a placeholder after the label prefix instead of the text
        // null.
        neayLocation.setText(name == null ? "我的位置:无" : "我的位置:" + name);
    }

    /**
     * Without a location extra no adapter is set and the list stays empty, because each row
     * measures its distance from that location. With a location but no park data, the adapter is
     * still attached with zero rows and the empty-state view is shown in the content layout.
     */
    public void setUpRecycler(MyRecyclerView nearbyRecycler) {
        LinearLayoutManager manager = new LinearLayoutManager(getApplicationContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        nearbyRecycler.setLayoutManager(manager);
        LatLng location = getIntent().getParcelableExtra(Constant.KEY.EXTRA_LAT);
        BoundBaseResult infos = getIntent().getParcelableExtra(Constant.KEY.EXTRA_BOUND);
        if (location != null) {
            NearbyByAdapter nearbyByAdapter = new NearbyByAdapter(getApplicationContext(), location);
            if (infos != null) {
                nearbyByAdapter.setParkInfos(infos.getParkInfos());
            } else {
                new EmptyViewHolder(getApplicationContext(), contentLayout, this).showInfo("附近没有车库", "2公里内没有停车场", "返回地图");
            }
            nearbyRecycler.setAdapter(nearbyByAdapter);
            // Clicks reach this activity only through the callback, and the adapter ignores clicks
            // while it is null.
            nearbyByAdapter.setCallBack(this);
        }

    }

    @Override
    public void onEmptyBtnClick(int code) {
        onBackPressed();
    }

    @Override
    public void itemClick(ParkInfo parkName) {
        // The caller receives RESULT_NEARBY_CLICK with the chosen park's name under
        // EXTRA_NEARBY_PROPERY_NAME.
        Intent intent = new Intent();
        intent.putExtra(Constant.KEY.EXTRA_NEARBY_PROPERY_NAME, parkName.getName());
        setResult(Constant.RESULT.RESULT_NEARBY_CLICK, intent);
        finish();
    }

    @Override
    public void itemNaviClick(final ParkInfo entity) {
        // finish runs only from the success callback, so if navigation fails to start, this list
        // stays open.
        AmapNavigation navigation = new AmapNavigation(this, this);
        navigation.setInitNavigationCallback(new AmapNavigation.initNavigationCallback() {
            @Override
            public void success() {
                finish();
            }
        });
        navigation.nativationTo(entity.getLatitude(), entity.getLongitude());
    }
}
