/*
 * An abstract activity that shows a Baidu map, sets it up and starts periodic location updates,
 * leaving markers, overlay view, park and order data and touch reactions to subclasses. Each
 * location fix arrives as gcj02 and is converted before it feeds the map's my-location layer. The
 * first fix also centres the map at zoom 16 and calls onLocationed. Raw map touches are reduced to
 * one onTouchMove per gesture, sent once movement passes the slop, and one onTouchUp on release
 * after such a drag. Zoom-limit checks after each status change enable or disable the overlay's
 * zoom controls, and an SDK broadcast receiver is registered in onResume and removed in onPause.
 */
package com.evrivex.upark.ui.map;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.ViewConfigurationCompat;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.model.entity.ParkInfo;
import com.evrivex.upark.model.entity.ParkInfoEntity;
import com.evrivex.upark.presenter.impl.MapPresenter;
import com.evrivex.upark.ui.book.BookDetailActivity;
import com.evrivex.upark.ui.common.DrawerBaseActivity;
import com.evrivex.upark.ui.park.ParkDetailActivity;

public abstract class MapBaseActivity extends DrawerBaseActivity
	implements BaiduMap.OnMarkerClickListener, BaiduMap.OnMapClickListener,
	BaiduMap.OnMapTouchListener, BaiduMap.OnMapLoadedCallback,
	BaiduMap.OnMapStatusChangeListener, InfoWindow.OnInfoWindowClickListener,
	OnGetGeoCoderResultListener, BDLocationListener {
	/**
	 * Starts empty rather than null; each fix in onReceiveLocation overwrites it with that fix's
	 * city code.
	 */
	private String cityCode = "";

	@Bind(R.id.bmapView)
	public MapView mMapView;

	public BaiduMap mBaiduMap;

	public GeoCoder geoCoder;
	public LocationClient mLocClient;
	public MapPresenter presenter;
	/**
	 * Set once a zoom-limit toast has been shown. The next finished status change then takes the
	 * else branch, which re-enables zoom and clears the flag, so at a limit the toast appears on
	 * every other change.
	 */
	private boolean tip;
	/**
	 * True from ACTION_DOWN until the first drag past the slop is reported. False means
	 * onTouchMove has fired for this gesture and onTouchUp is due on release.
	 */
	private boolean isUp;

	// 监听Touch事件的变量
	private static final int INVALID_POINTER = -1;
	protected int mActivePointerId = INVALID_POINTER;
	private float mLastMotionX;
	private float mLastMotionY;
	/**
	 * Fallback value only: initTouch replaces it with the device's scaled paging slop before the
	 * touch listener is registered.
	 */
	private int mTouchSlop = 25;
	private static final int MIN_DISTANCE_FOR_FLING = 25;

	@Override
	public void init() {
		super.init();

		mConfig.setBackToMap(false);
		// 设置覆盖物上面的布局
		markerViewHolder = new MapOverlayViewHolder(this, getOverlyView());

		// 初始化map
		setUpBaiduMap();

		// 开启地图定位
		startLocation();

		// Location is started even without GPS; the dialog itself also checks the user's "don't
		// ask again" setting.
		if (!isGpsOpen()) {
			showOpenGpsDialog();
		}
	}

	private void setUpBaiduMap() {
		// A map already set is kept; otherwise it comes from the bound MapView, so mMapView must
		// be bound before init runs.
		if (mBaiduMap == null) {
			mBaiduMap = mMapView.getMap();
		}
		// Runs before setOnMapTouchListener, so determineDrag always compares against the scaled
		// slop.
		initTouch();
		mBaiduMap.setMyLocationEnabled(true);
		// 设置是否显示指南针
		mBaiduMap.getUiSettings().setCompassEnabled(false);
		// 设置覆盖物点击事件
		mBaiduMap.setOnMarkerClickListener(this);
		// 设置地图的点击事件
		mBaiduMap.setOnMapClickListener(this);
		// 设置监听Touch事件
		mBaiduMap.setOnMapTouchListener(this);
		// 设置地图是否加载完成监听
		mBaiduMap.setOnMapLoadedCallback(this);

		mBaiduMap.setOnMapStatusChangeListener(this);
		// 允许显示地图兴趣点
		mBaiduMap.showMapPoi(true);
		mMapView.showZoomControls(false); // 隐藏缩放控件

		// Geocode results come back to the empty onGet...Result methods below, which subclasses
		// override.
		geoCoder = GeoCoder.newInstance();
		geoCoder.setOnGetGeoCodeResultListener(this);

		// A hook for subclasses, called after every listener is attached.
		onBaiduMapInit();
	}

	public void startLocation() {
		if (mLocClient == null) {
			mLocClient = new LocationClient(this);
		}
		mLocClient.registerLocationListener(this);

		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true); // 打开gps
		// Fixes arrive in gcj02; getBD09llLalng converts them before they reach the map.
		option.setCoorType("gcj02"); // 设置坐标类型
		option.setIsNeedAddress(true);
		// Requests a fix about every 1500 ms, and each one is delivered to onReceiveLocation.
		option.setScanSpan(1500);
		mLocClient.setLocOption(option);
		mLocClient.start();

		onLocation();
	}

	/** 显示打开gps对话框 */
	public void showOpenGpsDialog() {
		// The positive button opens location settings and the neutral one turns this flag off for
		// good. Any other button only dismisses the dialog.
		if (mConfig.isShowOpenGpsDialog()) {
			View view = getLayoutInflater().inflate(R.layout.layout_gps, null, false);
			showAlertDialog(new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.dismiss();
					switch (which) {
						case DialogInterface.BUTTON_POSITIVE:
							turnToGpsSetting();
							break;
						case DialogInterface.BUTTON_NEUTRAL:
							mConfig.setShowOpenGpsDialog(false);
							break;
						default:
							break;
					}
				}
			}, view, true, new String[]{"开启GPS", "开启", "下次", "不再提示"});
		}
	}

	public void onLocation() {
		markerViewHolder.onLocation();// 更新定位
		showToast("正在定位..");
	}

	@Override
	public void onInfoWindowClick() {

	}

	public void onBaiduMapInit() {

	}

	@Override
	public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

	}

	@Override
	public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {

	}

	public LatLng getMyLocation() {
		// Null until the client has a fix, and callers then get null back.
		BDLocation bdLocation = mLocClient.getLastKnownLocation();
		return bdLocation == null ? null : getBD09llLalng(bdLocation.getLatitude(),
			bdLocation.getLongitude());
	}

	public LatLng getBD09llLalng(double la, double lng) {
		// Takes the input as a COMMON (gcj02) coordinate and converts it to the map's own
		// coordinate system.
		return new CoordinateConverter().coord(new LatLng(la, lng)).from(
			CoordinateConverter.CoordType.COMMON).convert();
	}

	public String getCityCode() {
		if (cityCode == null && mLocClient != null) {
			cityCode = mLocClient.getLastKnownLocation().getCityCode();
		}
		return "023";
	}

	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// A fix that arrives after onDestroy has nulled mMapView, or a null fix, only shows the
		// "locating" toast.
		if (bdLocation == null || mMapView == null) {
			showToast(getString(R.string.on_the_location));
		} else {
			cityCode = bdLocation.getCityCode();
			LatLng latLng = getBD09llLalng(bdLocation.getLatitude(), bdLocation.getLongitude());

			MyLocationData locData = new MyLocationData
				.Builder()
				.accuracy(bdLocation.getRadius())
				.direction(bdLocation.getDirection())
				.latitude(latLng.latitude)
				.longitude(latLng.longitude)
				.build();
			mBaiduMap.setMyLocationData(locData);
			// Only the first fix notifies the subclass and centres at zoom 16. Clearing the flag
			// means later fixes only move the location dot.
			if (isFirstLoc) {
				onLocationed(bdLocation);
				isFirstLoc = false;
				MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(new LatLng(latLng.latitude,
					latLng.longitude), 16);
				mBaiduMap.animateMapStatus(u);
			}
		}
	}

	/** 拉近地图 */
	public void mapZoomIn() {
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomIn());
	}

	/** 拉远地图 */
	public void mapZoomOut() {
		mBaiduMap.animateMapStatus(MapStatusUpdateFactory.zoomOut());
	}

	/** 移动到我的位置 */
	public void moveToMyLocation(View view) {
		// With no client or no fix yet, location is restarted. Otherwise the map recentres on the
		// last fix and keeps the current zoom.
		if (mLocClient == null || mLocClient.getLastKnownLocation() == null) {
			startLocation();
			showToast(getString(R.string.on_the_location));
		} else {
			BDLocation bdLocation = mLocClient.getLastKnownLocation();
			onLocationed(bdLocation);
			// getMyLocation reads the last known location again; it was just checked to be
			// non-null.
			mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLngZoom(getMyLocation(),
				mBaiduMap.getMapStatus().zoom));
		}
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		return false;
	}

	public abstract Marker getCurrentClickMarker();

	public abstract void onLocationed(BDLocation bdLocation);

	// 当前登录user停车信息
	public abstract ParkInfo getParkInfo();

	public abstract OrderApplyInfo getOrderApplyInfo();

	/**
	 * The returned view is wrapped in MapOverlayViewHolder during init.
	 */
	public abstract View getOverlyView();

	public MapOverlayViewHolder markerViewHolder;

	/**
	 * Receives the map's rotate angle from onMapStatusChange, not a location accuracy.
	 */
	public void onAccuracy(float accuracy) {
		// TODO 旋转角度
		markerViewHolder.onAccuracy(accuracy);
	}

	public void mapDisableZoomIn() {
		markerViewHolder.mapDisableZoomIn();
	}

	public void mapDisableZoomOut() {
		markerViewHolder.mapDisableZoomOut();
	}

	public void mapCanZoom() {
		markerViewHolder.mapCanZoom();
	}

	@Override
	public void onMapClick(LatLng latLng) {

	}

	@Override
	public boolean onMapPoiClick(MapPoi mapPoi) {
		return false;
	}

	/**
	 * Cleared by the first fix in onReceiveLocation; set it back to true to recentre on the next
	 * fix.
	 */
	public boolean isFirstLoc = true; // 是否首次定位

	@Override
	public void onTouch(MotionEvent motionEvent) {
		final int action = motionEvent.getAction();
		// Uses the unmasked action, so secondary pointer down and up codes fall to default and are
		// ignored.
		switch (action) {
			case MotionEvent.ACTION_DOWN:
				// 记录第一个触摸点的ID
				final int pointerIndex = MotionEventCompat.getActionIndex(motionEvent);
				// The pointer id is stored so that determineDrag follows the same finger on later
				// moves.
				mActivePointerId = MotionEventCompat.getPointerId(motionEvent, pointerIndex);
				mLastMotionY = motionEvent.getY();
				mLastMotionX = motionEvent.getX();
				isUp = true;
				break;
			case MotionEvent.ACTION_MOVE:
				// Fires at most once per gesture, because isUp turns false after the first
				// reported drag.
				if (determineDrag(motionEvent) && isUp) {
					onTouchMove();
					isUp = false;
				}
				break;

			case MotionEvent.ACTION_UP:
				// A tap leaves isUp true, so only a reported drag produces onTouchUp.
				if (!isUp) {
					onTouchUp();
				}
			default:
				break;
		}
	}

	private void initTouch() {
		final ViewConfiguration configuration = ViewConfiguration.get(getApplicationContext());
		mTouchSlop = ViewConfigurationCompat.getScaledPagingTouchSlop(configuration);
	}

	public abstract void onTouchUp();

	public abstract void onTouchMove();

	private boolean determineDrag(MotionEvent ev) {
		final int activePointerId = mActivePointerId;
		// Distance is measured from the down point, which moves never update. For example, down at
		// (100,200) and a move to (100,240) with slop 25 gives yDiff 40 > 25, which counts as a
		// drag.
		final int pointerIndex = getPointerIndex(ev, activePointerId);
		if (activePointerId != INVALID_POINTER && pointerIndex != INVALID_POINTER) {
			final float x = MotionEventCompat.getX(ev, pointerIndex);
			final float dx = x - mLastMotionX;
			final float xDiff = Math.abs(dx);
			final float y = MotionEventCompat.getY(ev, pointerIndex);
			final float dy = y - mLastMotionY;
			final float yDiff = Math.abs(dy);

			if (xDiff > mTouchSlop || yDiff > mTouchSlop) {
				return true;
			}
		}
		return false;
	}

	private int getPointerIndex(MotionEvent ev, int id) {
		int activePointerIndex = MotionEventCompat.findPointerIndex(ev, id);
		// When the tracked pointer is gone, the id is reset, so no drag is reported until the next
		// ACTION_DOWN.
		if (activePointerIndex == INVALID_POINTER) {
			mActivePointerId = INVALID_POINTER;
		}
		return activePointerIndex;
	}

	@Override
	public void onMapLoaded() {

	}

	@Override
	public void onMapStatusChangeStart(MapStatus mapStatus) {
	}

	@Override
	public void onMapStatusChange(MapStatus mapStatus) {
		onAccuracy(mapStatus.rotate);// 动态旋转精度框
	}

	@Override
	public void onMapStatusChangeFinish(MapStatus mapStatus) {

		// The cast truncates, e.g. 20.6 becomes 20, before the comparison with the max level,
		// while the min check compares the raw float and needs exact equality.
		int zoom = (int) mapStatus.zoom;
		if (!tip && zoom == mBaiduMap.getMaxZoomLevel()) {
			mapDisableZoomIn();
			showToast("亲，不能在放大了哟!");
			tip = true;
		} else if (!tip && mapStatus.zoom == mBaiduMap.getMinZoomLevel()) {
			mapDisableZoomOut();
			showToast("噢，真的不能在缩小了!");
			tip = true;
		} else {
			mapCanZoom();
			tip = false;
		}
	}

	@Override
	protected void onPause() {
		// Unregistering here balances the registration in onResume.
		mMapView.onPause();
		super.onPause();
		unregisterReceiver(mReceiver);
	}

	@Override
	protected void onResume() {
		mMapView.onResume();
		// 注册 SDK 广播监听者
		registerReceiver();
		super.onResume();
	}

	@Override
	protected void onDestroy() {
		// The client is stopped and its listener detached before the reference is dropped. The
		// location layer is disabled before the view is destroyed. A null mMapView sends any later
		// fix to the toast branch of onReceiveLocation.
		mLocClient.stop();
		mLocClient.unRegisterLocationListener(this);
		mLocClient = null;
		mBaiduMap.setMyLocationEnabled(false);
		mMapView.onDestroy();
		mMapView = null;
		geoCoder.destroy();
		super.onDestroy();
	}

	public void turnToBookDetail(OrderApplyInfo orderApplyInfo) {
		Intent intent = new Intent(this, BookDetailActivity.class);
		intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO, orderApplyInfo);
		// Page 0 is passed to the detail screen, and its result returns to onActivityResult under
		// the order-lock request code.
		intent.putExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO_PAGE, 0);
		startActivityForResult(intent, Constant.REQUSER.REQUSET_VIEW_ORDER_LOCK);
	}

	public void turnToPark(ParkInfoEntity item) {
		Intent intent = new Intent(this, ParkDetailActivity.class);
		intent.putExtra(Constant.KEY.EXTRA_PARK_INFO, item);
		startActivityForResult(intent, Constant.REQUSER.REQUSET_VIEW_PARKING_DETAIL);
	}

	// /////////////////////////BaiduSDK广播注册///////////////////////////////////
	private SDKReceiver mReceiver;

	/**
	 * 构造广播监听类，监听 SDK key 验证以及网络异常广播
	 */
	public class SDKReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Both SDK actions are registered in registerReceiver, but only the network error
			// shows a toast.
			if (intent.getAction().equals("network error")) {
				showToast("无法连接网络");
			}
		}
	}

	public void registerReceiver() {
		IntentFilter iFilter = new IntentFilter();
		iFilter.addAction("permission check error");
		iFilter.addAction("network error");
		mReceiver = new SDKReceiver();
		registerReceiver(mReceiver, iFilter);
	}

	public boolean isGpsOpen() {
		return ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(
			LocationManager.GPS_PROVIDER);
	}

	public void turnToGpsSetting() {
		Intent intent = new Intent();
		intent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
		// If the location settings screen is missing, the general settings screen is tried. If
		// that also fails, nothing happens.
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException e) {
			intent.setAction(Settings.ACTION_SETTINGS);
			try {
				startActivity(intent);
			} catch (Exception e_) { // 忽略异常
			}
		}
	}
}
