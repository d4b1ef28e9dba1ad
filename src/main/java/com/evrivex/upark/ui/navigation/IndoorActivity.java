/*
 * Drives the indoor parking map screen on top of BaseIndoorActivity: it shows the map, a floor
 * picker, a my-location button and a booking marker. When locating starts, a 20-second timer runs
 * and the location button spins. A fix stops the timer, centres the map and, if there is a
 * booking, looks up the booked space in the building's POI database through MYTYMapInfo and asks
 * for a route. A solved route shows the cancel bar, and outOfNavigation clears the route and hides
 * the bar again. If no fix arrives in time, the timer resets the controls and stops indoor
 * location.
 */
package com.evrivex.upark.ui.navigation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.esri.core.geometry.Point;
import com.evrivex.upark.R;
import com.evrivex.upark.custom.bomdia.BottomActionSheetDialog;
import com.evrivex.upark.custom.bomdia.OnSheetItemClickListener;
import com.evrivex.upark.custom.bomdia.SheetItemColor;
import com.ty.locationengine.ble.TYLocationManager;
import com.ty.mapdata.TYLocalPoint;
import com.ty.mapsdk.TYMapInfo;
import com.ty.mapsdk.TYMapView;
import com.ty.mapsdk.TYOfflineRouteManager;
import com.ty.mapsdk.TYPoi;
import com.ty.mapsdk.TYRouteResult;

import java.util.List;

public class IndoorActivity extends BaseIndoorActivity {

    @Bind(R.id.tymapview)
    protected TYMapView mapView;
    @Bind(R.id.map_my_location)
    ImageButton mapMyLocation;
    @Bind(R.id.main_cancel_layout)
    LinearLayout mainCancelLayout;
    @Bind(R.id.indoor_floor)
    TextView indoorFloor;
    @Bind(R.id.map_has_book)
    ImageView mapHasBook;
    @Bind(R.id.indoor_location)
    TextView indoorLocation;

    /**
     * Stays null until the first onLocation; each call replaces it, and onLocationed and onDestroy
     * cancel it.
     */
    private LocationTimeCount locationTimeCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must contain the six ids that the view binder requires.
        setContentView(R.layout.activity_indoor);
    }

    @Override
    public TYMapView getMapview() {
        return mapView;
    }

    @Override
    public void hasIndoorBook() {
        // The booking marker is only ever shown here and is never hidden, so its visibility
        // follows the first time order info was present.
        if (orderApplyInfo != null) {
            mapHasBook.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_indoor, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Opening the list still falls through to super, so the base class also sees this
            // item.
            case R.id.menu_indoor_list:
                showParklistDialog();
                break;
        }
        return super.onOptionsItemSelected(item);
    }


    private void showParklistDialog() {
        // The row is inflated with no parent, and its clicks are routed into this activity's
        // onClick, where the item_indoor_content case dismisses the dialog.
        View view = getLayoutInflater().inflate(R.layout.item_indoor_park, null, false);
        view.setOnClickListener(this);
        showAlertDialog(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }, view, true, "车库列表");
    }

    @Override
    public void onClick(View v) {
        // The base class handles the click first, then this switch acts on the ids it knows; any
        // other id reaches the empty default.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.item_indoor_content:
                mAlertDialog.dismiss();
                break;

            case R.id.map_my_location:
                moveToMyLocation();
                break;

            case R.id.map_has_book:
                // Tapping the booking marker runs the same lookup and route request that a
                // location fix triggers.
                startAutoNavigation();
                break;

            case R.id.map_cancel:
                outOfNavigation();
                break;

            case R.id.map_ibtn_zoomin:
                mapView.zoomin(true);
                break;
            case R.id.map_ibtn_zoomout:
                mapView.zoomout(true);

                break;

            case R.id.indoor_floor:
                showFloor();
                break;

            default:
                break;
        }
    }


    @Override
    public void stopIndoorLocation() {
        // The in-progress label is hidden before the base class stops locating, so the timer's
        // timeout path also clears it.
        indoorLocation.setVisibility(View.GONE);
        super.stopIndoorLocation();
    }

    private void showFloor() {
        // Adds one sheet item per known floor, matched by floor number; the current floor gets the
        // red tick icon and every other floor gets the grey one, and the TYMapInfo is passed as
        // the item's data.
        BottomActionSheetDialog dialog = new BottomActionSheetDialog(this);
        //创建监听器
        MyFloorListener listener = new MyFloorListener();
        for (TYMapInfo info : allMapInfos) {
            if (info.getFloorNumber() == currentMapInfo.getFloorNumber()) {
                dialog.addSheetItem(info.getFloorName(), 0, SheetItemColor.Blue, listener,
                        info, R.mipmap.ic_choice_red);
            } else {
                dialog.addSheetItem(info.getFloorName(), 0, SheetItemColor.Blue, listener,
                        info, R.mipmap.ic_choice_gray);
            }
        }
        // With no current building the title falls back to the fixed floor-select text.
        String title = currentBuilding == null ? "楼层选择" : currentBuilding.getName();
        dialog.builder().setTitle(title).show();
    }


    private class MyFloorListener implements OnSheetItemClickListener {

        @Override
        public void onClick(int which, Object data) {
            if (data instanceof TYMapInfo) {
                final TYMapInfo info = (TYMapInfo) data;
                // Choosing the floor already shown does nothing; any other floor is switched on
                // the UI thread through setFloor, which also updates the label.
                if (info.getFloorNumber() != currentMapInfo.getFloorNumber()) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setFloor(info);
                        }
                    });
                }
            }
        }
    }


    @Override
    public void onClickAtPoint(TYMapView mapView, Point point) {
        // These overrides only delegate to the base class and leave a place to add behaviour for
        // map taps, POI selection and location updates.
        super.onClickAtPoint(mapView, point);
    }

    @Override
    public void onPoiSelected(TYMapView tyMapView, List<TYPoi> list) {
        super.onPoiSelected(tyMapView, list);
    }

    @Override
    public void didUpdateLocation(TYLocationManager locationManager, TYLocalPoint userLocation) {
        super.didUpdateLocation(locationManager, userLocation);
    }


    @Override
    public void didSolveRouteWithResult(TYOfflineRouteManager manager, TYRouteResult result) {
        super.didSolveRouteWithResult(manager, result);
        // The cancel bar appears only once a route is solved, and outOfNavigation hides it.
        mainCancelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * 取消路径规划
     */
    public void outOfNavigation() {
        mapView.resetRouteLayer();
        mainCancelLayout.setVisibility(View.GONE);
    }

    @Override
    public void onLocation() {
        indoorLocation.setVisibility(View.VISIBLE);

        // 20000 ms with 1000 ms ticks: if onLocationed has not cancelled it within 20 seconds,
        // onFinish reports the failure and resets the controls.
        locationTimeCount = new LocationTimeCount(20000, 1000);
        locationTimeCount.start();

        showToast("室内定位中");
        // The locked icon and spinning animation stay until onLocationed or the timer's onFinish
        // restores the unlocked selector and clears the animation.
        mapMyLocation.setBackgroundResource(R.mipmap.ic_navi_idle_gps_locked);
        Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.dialog_loading_anim);
        mapMyLocation.startAnimation(animation);
        indoorFloor.setText(currentMapInfo.getFloorName());
    }

    @Override
    public void onLocationed(int offsetLevel) {
        indoorLocation.setVisibility(View.GONE);
        mapMyLocation.setBackgroundResource(R.drawable.selector_gps_unlock);
        mapMyLocation.clearAnimation();

        // The timer is null if a fix arrives before any onLocation call has created it.
        if (locationTimeCount != null) {

            locationTimeCount.cancel();
        }

        dismissWaitDialog();
        moveToMyLocation();
        indoorFloor.setText(currentMapInfo.getFloorName());
        // After each fix the route to the booked space is requested again if a booking exists.
        startAutoNavigation();

    }

    private void startAutoNavigation() {
        if (orderApplyInfo != null) {

            MYTYMapInfo mapInfo = new MYTYMapInfo();
            String cityId = entity.getCityId();
            String buildingID = entity.getBuildingID();
            // initPath only reports whether the building's POI database file exists; without it no
            // lookup is tried.
            boolean pathExsit = mapInfo.initPath(cityId, buildingID);

            if (!pathExsit) {
                showBigErrorToast("地图数据有误");
                return;
            }
            // The space number serves as the POI name and its level as the floor name; for
            // example, space A12 on level B1 matches the POI row with NAME A12 and FLOOR_NAME B1.
            String parkName = orderApplyInfo.getSpace().getNo();
            String level = orderApplyInfo.getSpace().getLevel();
            endPoint = mapInfo.parseMapInfoFromFiles(getApplication(), parkName, level);

            // If no such row exists, endPoint stays null and no route is requested.
            if (endPoint != null) {
                requestRoute();
            }

        }

    }

    @Override
    public void setFloor(TYMapInfo info) {
        super.setFloor(info);
        // The floor label is set after the base class has switched floors.
        indoorFloor.setText(info.getFloorName());

    }

    @Override
    public void didFailUpdateLocation(TYLocationManager locationManager) {

        super.didFailUpdateLocation(locationManager);

        // The location marker is removed from the map once the base class has handled the failure.
        mapView.removeLocation();

    }

    private class LocationTimeCount extends CountDownTimer {
        /**
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public LocationTimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);

        }

        @Override
        public void onTick(long millisUntilFinished) {

        }

        @Override
        public void onFinish() {
            // The error is shown first; the rest runs only while the views are still bound,
            // because unbind nulls them and the timer can outlive them.
            showBigErrorToast("定位失败");
            if (indoorFloor != null) {
                indoorFloor.setText(currentMapInfo.getFloorName());
                dismissWaitDialog();
                mapMyLocation.setBackgroundResource(R.drawable.selector_gps_unlock);
                mapMyLocation.clearAnimation();
                stopIndoorLocation();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops onFinish from firing after the activity is gone.
        if (locationTimeCount != null) {
            locationTimeCount.cancel();
        }
    }

}
