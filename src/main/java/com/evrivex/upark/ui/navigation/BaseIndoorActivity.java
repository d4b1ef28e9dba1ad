/*
 * Abstract base for indoor parking maps built on the TY map and BLE location SDKs. init reads an
 * optional order from the Intent, wires the map listener and callout, then initMapFile copies map
 * files in the background. Only after that copy does the code parse city, building and floors,
 * show the map, set route symbols, start location (asking for Bluetooth first) and build the
 * offline route manager on a worker thread. Location fixes switch floors and report the first fix
 * once. Tapping a POI shows a callout whose end button makes the tapped point the destination and
 * requests a route from the current fix.
 */
package com.evrivex.upark.ui.navigation;

import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.esri.android.map.Callout;
import com.esri.android.map.GraphicsLayer;
import com.esri.core.geometry.GeometryEngine;
import com.esri.core.geometry.Point;
import com.esri.core.geometry.Polygon;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.TYMapEntity;
import com.evrivex.upark.ui.common.BaseViewHolder;
import com.evrivex.upark.ui.common.ToolBarActivity;
import com.ty.locationengine.ble.TYBeacon;
import com.ty.locationengine.ble.TYLocationManager;
import com.ty.locationengine.ble.TYPublicBeacon;
import com.ty.locationengine.ibeacon.BeaconRegion;
import com.ty.mapdata.TYBuilding;
import com.ty.mapdata.TYCity;
import com.ty.mapdata.TYLocalPoint;
import com.ty.mapsdk.TYBuildingManager;
import com.ty.mapsdk.TYCityManager;
import com.ty.mapsdk.TYMapEnvironment;
import com.ty.mapsdk.TYMapInfo;
import com.ty.mapsdk.TYMapView;
import com.ty.mapsdk.TYOfflineRouteManager;
import com.ty.mapsdk.TYPictureMarkerSymbol;
import com.ty.mapsdk.TYPoi;
import com.ty.mapsdk.TYRouteResult;

import java.util.List;

/**
 * 室内导航基类
 */
public abstract class BaseIndoorActivity extends ToolBarActivity implements TYMapView.TYMapViewListenser, TYLocationManager.TYLocationManagerListener, TYOfflineRouteManager.TYOfflineRouteManagerListener {

    static {
        // Native libraries are loaded when the class initializes, before any TY map or location
        // call can run.
        System.loadLibrary("TYMapSDK");
        System.loadLibrary("TYLocationEngine");
    }

    /**
     * Supplies city, building, user, license and beacon region values; created in init just before
     * initMapFile reads them.
     */
    public TYMapEntity entity;

    protected TYCity currentCity;
    protected TYBuilding currentBuilding;
    protected TYMapInfo currentMapInfo;
    /**
     * Every floor of the building, filled by initMapShow; used to look floors up by number and by
     * name and to build the route manager.
     */
    protected List<TYMapInfo> allMapInfos;
    protected Callout mapCallout;
    /**
     * Created in initMapShow, so it is null until the map files are copied; cleared before each
     * new route is drawn.
     */
    GraphicsLayer hintLayer;
    private TYLocationManager mTyLocationManager;

    public OrderApplyInfo orderApplyInfo;
    private CalloutViewHolder calloutViewHolder;
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Never reset, so onLocationed runs once per activity even if location is stopped and
     * restarted.
     */
    private boolean isNotifyLocationed;//是否已通知过首次定位

    public class CalloutViewHolder extends BaseViewHolder {

        @Bind(R.id.callout_title)
        TextView calloutTitle;
        @Bind(R.id.callout_end)
        TextView calloutEnd;

        /**
         * Sends end-button clicks to the activity's onClick, which turns them into onEndBtnClick.
         */
        CalloutViewHolder(View view) {
            super(view);
            calloutEnd.setOnClickListener(BaseIndoorActivity.this);
        }

        public void setCalloutTitle(String calloutTitleText) {
            this.calloutTitle.setText(calloutTitleText);
        }
    }

    @Override
    public void init() {
        super.init();
        if (getIntent().hasExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO)) {
            orderApplyInfo = getIntent().getParcelableExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO);
        }
        getMapview().addMapListener(this);
        // Inflated with no parent because the map callout hosts this view when it is shown.
        calloutViewHolder = new CalloutViewHolder(getLayoutInflater().inflate(R.layout.layout_callout, null, false));
        mapCallout = getMapview().getCallout();
        mapCallout.setStyle(R.xml.callout_style);

        entity = new TYMapEntity();
        // Must follow the entity creation above, since initMapFile reads the city and building ids
        // from it.
        initMapFile();
    }

    /**
     * 定位相关
     */

    @Override
    public void didRangedBeacons(TYLocationManager locationManager, List<TYBeacon> beaconsArray) {

    }

    @Override
    public void didRangedLocationBeacons(TYLocationManager locationManager, List<TYPublicBeacon> beaconsArray) {

    }

    @Override
    public void didUpdateLocation(TYLocationManager locationManager, TYLocalPoint location) {
        // Kept as the route start and the point moveToMyLocation centers on.
        myLocation = location;
        // When a fix lands on another floor, the map switches first. For example, showing floor 1
        // and getting a fix on floor -1 loads floor -1 before drawing the location.
        if (currentMapInfo.getFloorNumber() != location.getFloor()) {
            TYMapInfo info = TYMapInfo.searchMapInfoFromArray(allMapInfos, location.getFloor());
            setFloor(info);
        }
        getMapview().showLocation(location);
        if (!isNotifyLocationed) {
            isNotifyLocationed = true;
            // Reports the floor of the first fix to the subclass.
            onLocationed(location.getFloor());
        }
    }

    /**
     * Receives the floor number of the first fix only.
     */
    public abstract void onLocationed(int floor);//通知子类首次定位完成

    /**
     * Keeps currentMapInfo in step with the shown floor; onEndBtnClick takes the destination floor
     * from it.
     */
    public void setFloor(TYMapInfo info) {
        currentMapInfo = info;
        getMapview().setFloor(info);
    }

    @Override
    public void didFailUpdateLocation(TYLocationManager locationManager) {

    }

    @Override
    public void didUpdateDeviceHeading(TYLocationManager locationManager, double trueHeading) {

    }

    /**
     * Last tapped map point, whether or not it hit a POI; onEndBtnClick uses it as the
     * destination.
     */
    Point currentPoint;


    @Override
    public void onFinishLoadingFloor(TYMapView mapView, TYMapInfo floor) {

    }

    @Override
    public void onClickAtPoint(TYMapView mapView, Point mapPoint) {
        currentPoint = mapPoint;
        if (mapPoint != null) {
            // A tap outside any room POI hides the callout, while a room tap leaves it to
            // onPoiSelected. A NullPointerException from the lookup is caught and logged instead
            // of ending the activity.
            try {
                TYPoi poi = mapView.extractRoomPoiOnCurrentFloor(mapPoint.getX(), mapPoint.getY());
                if (poi == null) {
                    hideCallout();
                }
            } catch (NullPointerException ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * 如果是polygon，略微选取一个名称锚点
     * 如果是点就是点
     */
    @Override
    public void onPoiSelected(TYMapView mapView, List<TYPoi> poiList) {
        if (poiList != null && poiList.size() > 0) {
            TYPoi poi = poiList.get(0);
            Point p;
            // A polygon gets a label point inside its shape as the callout anchor; any other
            // geometry is cast to Point.
            if (poi.getGeometry().getClass() == Polygon.class) {
                p = GeometryEngine.getLabelPointForPolygon((Polygon) poi.getGeometry(), TYMapEnvironment.defaultSpatialReference());
            } else {
                p = (Point) poi.getGeometry();
            }
            // Only the first POI in the list is shown.
            showCallout(poi.getName(), p);
        }
    }

    /**
     * Null until the first indoor fix arrives.
     */
    TYLocalPoint myLocation;


    //移动回当前的位置中心
    public void moveToMyLocation() {
        // Centers only when a fix exists and updates are running; otherwise it restarts the
        // location flow, which may ask to enable Bluetooth.
        if (myLocation != null && isOnLocation) {
            getMapview().centerAt(new Point(myLocation.getX(), myLocation.getY()), true);
        } else {
            startLocation();
        }
    }

    //离线路径规划相关参数

    private volatile boolean isRouteManagerReady;//离线路径规划是否实例完毕
    TYOfflineRouteManager offlineRouteManager;
    TYRouteResult routeResult;//规划的结果
    TYLocalPoint endPoint;//终点

    /**
     * Does nothing until the route manager is ready. It then checks for a destination before a
     * location fix, draws start and end markers on the current floor and hands off to the route
     * manager. The answer comes back through didSolveRouteWithResult or
     * didFailSolveRouteWithError.
     */
    public void requestRoute() {
        if (isRouteManagerReady) {
            if (endPoint == null) {
                showBigErrorToast("请选择终点");
            } else if (myLocation == null) {
                showBigErrorToast("请先进入车库");
            } else {
                getMapview().showRouteStartSymbolOnCurrentFloor(myLocation);
                getMapview().showRouteEndSymbolOnCurrentFloor(endPoint);
                offlineRouteManager.requestRoute(myLocation, endPoint);
            }
        }
    }

    //点击目的地
    public void onEndBtnClick() {
        // The destination is the last tapped point, placed on the floor currently shown.
        endPoint = new TYLocalPoint(currentPoint.getX(), currentPoint.getY(), currentMapInfo.getFloorNumber());
        hideCallout();
        // Clears the old route, hints and callout before the new request, so no stale route stays
        // on screen while it is solved.
        removeAll();
        requestRoute();
    }

    //移除所有
    private void removeAll() {
        hideCallout();
        hintLayer.removeAll();
        getMapview().resetRouteLayer();
    }

    //隐藏气泡
    public void hideCallout() {
        if (mapCallout.isShowing()) {
            mapCallout.animatedHide();
        }
    }

    public void showCallout(String text, Point point) {
        calloutViewHolder.setCalloutTitle(text);
        // Size caps are reapplied on every show.
        mapCallout.setMaxWidth(1500);
        mapCallout.setMaxHeight(1300);
        // The first show animates in; while the callout is already open it only moves to the new
        // point with the new title.
        if (!mapCallout.isShowing()) {
            mapCallout.animatedShow(point, calloutViewHolder.getItemView());
        } else {
            mapCallout.move(point);
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.callout_end:
                onEndBtnClick();
                break;
        }
    }

    public TYMapInfo getMapInfoByName(String name) {

        // Exact, case-sensitive floor-name match where the first match wins; returns null when
        // nothing matches, which setCurrentFloor handles.
        for (TYMapInfo infro : allMapInfos) {
            if (infro.getFloorName().equals(name)) {
                return infro;
            }
        }
        return null;
    }

    @Override
    public void mapViewDidZoomed(TYMapView mapView) {

    }

    /**
     * Called from init onward, so subclasses must have the map view ready before init runs.
     */
    public abstract TYMapView getMapview();

    /**
     * 离线路径规划完成
     *
     * @param offlineRouteManager
     * @param routeResult
     */

    @Override
    public void didSolveRouteWithResult(TYOfflineRouteManager offlineRouteManager, TYRouteResult routeResult) {
        // Draws the result on the current floor, using myLocation and endPoint as they are at
        // callback time.
        this.routeResult = routeResult;
        hintLayer.removeAll();
        getMapview().setRouteResult(routeResult);
        getMapview().setRouteStart(myLocation);
        getMapview().setRouteEnd(endPoint);
        getMapview().showRouteResultOnCurrentFloor();
    }

    @Override
    public void didFailSolveRouteWithError(TYOfflineRouteManager offlineRouteManager, Exception ex) {
        showBigErrorToast("路径规划失败");
    }

    /**
     * 初始化地图文件
     */

    public void initMapFile() {
        // The environment and root directory are set before FileCopyAsync runs, because it reads
        // this root directory to decide where to copy.
        TYMapEnvironment.initMapEnvironment();
        String rootPath = Environment.getExternalStorageDirectory() + "/UPark/MapFiles";
        TYMapEnvironment.setRootDirectoryForMapFiles(rootPath);
        FileCopyAsync copyAsync = new FileCopyAsync(getApplicationContext(), new FileCopyAsync.CopyFileCallback() {
            @Override
            public void onCopyFinish() {
                // initMapShow runs first because the steps after it need currentBuilding,
                // allMapInfos and the initialized map view. The location manager and route manager
                // are both built from currentBuilding.
                initMapShow();
                initSymbols();
                startLocation();
                initNavigator();
                dismissWaitDialog();
            }
        });
        // The argument order must match FileCopyAsync, which reads the city id first and the
        // building id second.
        copyAsync.execute(entity.getCityId(), entity.getBuildingID());
        // Shown after execute, but onPostExecute runs later on this same main thread, so the
        // dismiss in the callback always follows this show.
        showWaitDialog("加载地图中");
    }

    public void initMapShow() {
        String UserID = entity.getUserID();
        String cityId = entity.getCityId();
        String buildingID = entity.getBuildingID();
        String license = entity.getLicense();
        //载入地图类
        currentCity = TYCityManager.parseCityFromFilesById(this, cityId);
        currentBuilding = TYBuildingManager.parseBuildingFromFilesById(this, cityId, buildingID);
        allMapInfos = TYMapInfo.parseMapInfoFromFiles(this, cityId, buildingID);
        setTitle(currentBuilding.getName());
        getMapview().init(currentBuilding, UserID, license);
        // Needs allMapInfos and the initialized map view, so it stays after both.
        setCurrentFloor();
        hintLayer = new GraphicsLayer();
        getMapview().addLayer(hintLayer);
    }

    /**
     * With no order, the first floor is shown. With an order, the floor named by the booked
     * space's level is shown and hasIndoorBook runs. For example, level "B2" among floors "B1" and
     * "B2" selects B2. An unknown level drops the order and falls back to the first floor.
     */
    public void setCurrentFloor() {
        if (orderApplyInfo == null) {
            currentMapInfo = allMapInfos.get(0);
        } else {
            TYMapInfo info = getMapInfoByName(orderApplyInfo.getSpace().getLevel());
            if (info == null) {
                currentMapInfo = allMapInfos.get(0);
                orderApplyInfo = null;
            } else {
                currentMapInfo = info;
                hasIndoorBook();
            }
        }
        setFloor(currentMapInfo);
    }

    private void initSymbols() {
        TYPictureMarkerSymbol startSymbol = new TYPictureMarkerSymbol(getResources().getDrawable(R.drawable.start));
        startSymbol.setWidth(34);
        startSymbol.setHeight(43);
        startSymbol.setOffsetX(0);
        // The start and end markers share the same 34 by 43 size and a Y offset of 22, about half
        // their height.
        startSymbol.setOffsetY(22);
        TYPictureMarkerSymbol endSymbol = new TYPictureMarkerSymbol(getResources().getDrawable(R.drawable.end));
        endSymbol.setWidth(34);
        endSymbol.setHeight(43);
        endSymbol.setOffsetX(0);
        endSymbol.setOffsetY(22);
        TYPictureMarkerSymbol switchSymbol = new TYPictureMarkerSymbol(getResources().getDrawable(R.drawable.nav_exit));
        switchSymbol.setWidth(37);
        switchSymbol.setHeight(37);
        getMapview().setStartSymbol(startSymbol);
        getMapview().setEndSymbol(endSymbol);
        getMapview().setSwitchSymbol(switchSymbol);
    }

    /**
     * True while updates run; guards start and stop and lets moveToMyLocation center without
     * restarting.
     */
    private boolean isOnLocation;

    public void startIndoorLocation() {
        // The manager is built once per activity from the building, with a beacon region made from
        // entity's identifier, UUID and major and no minor.
        if (mTyLocationManager == null) {
            mTyLocationManager = new TYLocationManager(this, currentBuilding);
            mTyLocationManager.setBeaconRegion(new BeaconRegion(entity.getIdentifier(), entity.getProximityUUID(), entity.getMajor(), null));
            mTyLocationManager.addLocationEngineListener(this);
        }
        // A second call while updates run only shows a toast; onLocation is called in both cases.
        if (!isOnLocation) {
            mTyLocationManager.startUpdateLocation();
            isOnLocation = true;
        } else {
            showToast("定位中");
        }
        onLocation();
    }

    public void stopIndoorLocation() {
        if (mTyLocationManager != null && (isOnLocation)) {
            mTyLocationManager.stopUpdateLocation();
            isOnLocation = false;
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private void initBlueEnvir() {
        // The adapter is fetched again on each startLocation call, so a Bluetooth state change is
        // seen.
        BluetoothManager bluetoothManager = (BluetoothManager) getSystemService(Context.BLUETOOTH_SERVICE);
        bluetoothAdapter = bluetoothManager.getAdapter();
    }

    private boolean isBluetoothEnable() {
        return bluetoothAdapter != null && bluetoothAdapter.isEnabled();
    }

    public abstract void onLocation();

    /**
     * Without an adapter or with Bluetooth off, it asks the user to enable it. Location then
     * starts only from onActivityResult on RESULT_OK, so a refusal leaves indoor location off.
     */
    public void startLocation() {
        initBlueEnvir();
        if (!isBluetoothEnable()) {
            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enableBtIntent, REQUEST_ENABLE_BT);
        } else {
            startIndoorLocation();
        }
    }

    /**
     * Request code that ties the Bluetooth prompt to its result in onActivityResult.
     */
    final static int REQUEST_ENABLE_BT = 23;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ENABLE_BT && resultCode == RESULT_OK) {
            showToast("已打开");
            startIndoorLocation();
        }
    }

    @Override
    protected void onDestroy() {
        // Location updates stop before the activity is torn down.
        stopIndoorLocation();
        super.onDestroy();
    }

    private void initNavigator() {
        // The route manager is built off the main thread. The ready flag is written last, after
        // the listener is added, so requestRoute sees a fully set manager once it reads true.
        new Thread(new Runnable() {
            @Override
            public void run() {
                offlineRouteManager = new TYOfflineRouteManager(currentBuilding, allMapInfos);
                offlineRouteManager.addRouteManagerListener(BaseIndoorActivity.this);
                isRouteManagerReady = true;
            }
        }).start();
    }

    /**
     * Called from setCurrentFloor only when the order's level matched a floor.
     */
    public abstract void hasIndoorBook();

}
