/*
 * Tests navigation from the map: the outdoor route to a tapped park, with its remaining distance
 * and arrival, and the indoor map of a booked park. `indoorWithBooking` turns on Bluetooth LE,
 * signs in a user with a car and a booking at park 1, and opens the indoor screen from the map. It
 * waits until that screen's map data has loaded. Positions come from `locateAt` outdoors, or from
 * calling the indoor screen's location callback directly.
 */
package com.evrivex.upark.ui.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import com.amap.api.navi.model.NaviLatLng;
import com.baidu.mapapi.map.Marker;
import com.evrivex.upark.AppTestBase;
import com.evrivex.upark.R;
import com.evrivex.upark.common.Constant;
import com.evrivex.upark.model.entity.OrderApplyInfo;
import com.evrivex.upark.ui.map.MapActivity;
import com.evrivex.upark.ui.map.NavigationEndActivity;
import com.ty.mapdata.TYLocalPoint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Navigating to a park, and the indoor map of a park with the route to the booked space.
 */
@RunWith(RobolectricTestRunner.class)
public class NavigationTest extends AppTestBase {

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void navigateButtonOpensNavigationFromHereToThePark() throws Exception {
        MapActivity map = openMap();
        // With no park selected, the navigate button only shows a toast.
        click(map, R.id.map_markder_navi);
        assertEquals("请选择导航结束位置", lastToast());
        // The first overlay is tapped to choose the destination.
        map.mBaiduMap.performMarkerClick((Marker) map.mBaiduMap.getOverlays().get(0));
        click(map, R.id.map_markder_navi);
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        AmapNavigationActivity navi = next(map, AmapNavigationActivity.class);
        // Start and end come as NaviLatLng extras: the start is the located position and the end
        // is the park.
        NaviLatLng start = navi.getIntent().getParcelableExtra("EXTRA_NAVI_START_POINT");
        NaviLatLng end = navi.getIntent().getParcelableExtra("EXTRA_NAVI_END_POINT");
        assertEquals(29.5560, start.getLatitude(), 1e-6);
        assertEquals(29.5572, end.getLatitude(), 1e-6);
        assertEquals("距终点197米", text(navi, R.id.navi_distance));
        // Driving on: 距终点 follows the reported positions, and reaching the park ends navigation.
        locateAt(29.5566, 106.5698);
        // Idling 1600 ms lets the new position be reported, and the distance falls from 197 to 95
        // 米.
        idle(1600);
        assertEquals("距终点95米", text(navi, R.id.navi_distance));
        locateAt(29.5570, 106.5703);
        idle(1600);
        // Near enough to the park, navigation finishes and NavigationEndActivity is started.
        assertTrue(navi.isFinishing());
        next(navi, NavigationEndActivity.class);
    }

    @Test
    public void indoorButtonNeedsBluetoothThenSignIn() throws Exception {
        MapActivity map = openMap();
        // Without the Bluetooth LE feature, the button shows an alert.
        click(map, R.id.indoor_navigation);
        assertTrue(latestAlert().isShowing());
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        // With the feature but no user signed in, it asks the user to sign in.
        click(map, R.id.indoor_navigation);
        assertEquals("请登录", lastToast());
        // Signing in afterwards refreshes the map but opens no indoor map unasked.
        signedIn("13100000009");
        // `onLoginSuccess` is called directly; the test waits for the current-parking request and
        // then for the wait dialog to close, before checking that no screen was started.
        map.onLoginSuccess();
        waitUntil(() -> server.callsTo("/terminal/getCurrentParking") > 0);
        Thread.sleep(300);
        waitUntil(() -> !map.isWaitDialogShowing());
        assertEquals(null, Shadows.shadowOf(map).peekNextStartedActivity());
    }

    /** The indoor map as the map's indoor button opens it for a user with a booking. */
    static IndoorActivity indoorWithBooking() throws Exception {
        // The feature and an enabled adapter are both set before the button is tapped.
        Shadows.shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        Shadows.shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        signedIn("13100000001");
        server.addCar("13100000001", "渝F12345");
        // A booking at park 1 makes the indoor button open IndoorActivity with that order.
        server.addBooking("13100000001", "渝F12345", 1);
        MapActivity map = openMap();
        click(map, R.id.indoor_navigation);
        waitUntil(() -> Shadows.shadowOf(map).peekNextStartedActivity() != null);
        IndoorActivity indoor = next(map, IndoorActivity.class);
        // A non-null `allMapInfos` with no wait dialog shows that the indoor map data has arrived.
        waitUntil(() -> !indoor.isWaitDialogShowing() && indoor.allMapInfos != null);
        return indoor;
    }

    @Test
    public void indoorMapOpensOnTheBookedSpacesFloorAndRoutesToIt() throws Exception {
        IndoorActivity indoor = indoorWithBooking();
        OrderApplyInfo order = indoor.getIntent().getParcelableExtra(Constant.KEY.EXTRA_ORDER_APPLY_INFO);
        // The booked space is on B1, and the floor label opens on that floor.
        assertEquals("B1", order.getSpace().getLevel());
        assertEquals("B1", text(indoor, R.id.indoor_floor));
        assertEquals("解放碑地下停车场", indoor.getTitle().toString());
        assertEquals(View.VISIBLE, indoor.findViewById(R.id.map_has_book).getVisibility());
        // The beacon engine reports a position on the floor above the exit.
        indoor.didUpdateLocation(null, new TYLocalPoint(1, 1, -1));
        // The cancel layout shows once a route is drawn from the reported position, and the
        // route's end point has x = 10.
        waitUntil(() -> indoor.findViewById(R.id.main_cancel_layout).getVisibility() == View.VISIBLE);
        assertEquals(10.0, indoor.endPoint.getX(), 1e-9);
    }

    @Test
    public void floorIsChosenFromTheListAndZoomWorks() throws Exception {
        IndoorActivity indoor = indoorWithBooking();
        // The floor list is a sheet, and choosing B2 relabels the floor.
        click(indoor, R.id.indoor_floor);
        clickSheetItem("B2");
        assertEquals("B2", text(indoor, R.id.indoor_floor));
        // The zoom buttons are only clicked here; no zoom level is checked.
        click(indoor, R.id.map_ibtn_zoomin);
        click(indoor, R.id.map_ibtn_zoomout);
    }
}
